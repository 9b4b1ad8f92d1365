package com.zaldetec.UI;

public class myRadio extends myView {
}
