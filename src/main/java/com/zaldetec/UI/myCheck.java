package com.zaldetec.UI;

public class myCheck extends myView {
}
