package com.velrono.data.server.entity;

/**
 * Response to creating an address, carrying the new address id.
 */
public class CreateAddressBean {
    public int id;// (int) 地址id;
}
