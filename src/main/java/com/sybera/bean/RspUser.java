/*
 * Result wrapper: a success flag, an error message and a nested user record as the payload.
 */
package com.sybera.bean;

import java.util.List;

public class RspUser {
	public  boolean resultStatus;
	public String errorMessage;
	public User resultData;
	
	/**
	 * Declared as a non-static inner class, so creating a User needs an enclosing RspUser
	 * instance.
	 */
	public  class User{
		public  boolean bCancelable;
		public int balance;
		public String vipTitle;
		public boolean vip;
		public String wx_id;
		public String device;
		public String pkg;
		public String phone;
		public int id;
		public String android_id;
		public int version;
		public int login_times;
		public List<Goods> goodsList;
	}

}
