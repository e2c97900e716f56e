package com.edu.common;

//tcp://host:port
public class UrlParser {
    public String  url = "";
    public String  host = "";
    public int     port = 0;

    public UrlParser(String url){
        this.url = url;
        parse(url);
    }

    private UrlParser(){
    }

    public void parse(String url){
        int pos = url.lastIndexOf(':');
        if(pos < 6)
            pos = url.indexOf('@');     // no port colon after the scheme: '@' separates host and port

        host = url.substring(6, pos);
        // Throws NumberFormatException when the port part is not numeric.
        port = Integer.parseInt(url.substring(pos+1));
    }
}
