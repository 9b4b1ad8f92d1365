package com.zaldetec.UI;

public class myLabel extends myView {
}
