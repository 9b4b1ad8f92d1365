package com.my.init;

//一个激活码: 卡号, 售出时间, 激活的用户(0为未激活)
public class agentMsg {
	public String cardNum = "";
	public String soldTime = "";
	public int soldUser = 0;
}
