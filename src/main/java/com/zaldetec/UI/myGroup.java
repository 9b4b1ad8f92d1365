package com.zaldetec.UI;

public class myGroup extends myView {
}
