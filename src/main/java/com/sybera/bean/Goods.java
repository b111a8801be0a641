package com.sybera.bean;

/** An element of RspUser.User.goodsList; nothing reads its members. */
public class Goods {
}
