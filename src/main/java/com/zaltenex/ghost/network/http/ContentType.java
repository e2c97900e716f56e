/*
 * Selects how HttpRequest encodes a POST body and its Content-Type header.
 */
package com.zaltenex.ghost.network.http;

public enum ContentType {
    application_json,
    application_x_www_form_urlencoded,
    multipart_form_data,

}
