package com.zaldetec.UI;

//组合框: 与列表框相同的行与选择项
public class myCombo extends myList {
}
