package com.zaldetec.UI;

public class myButton extends myView {
}
