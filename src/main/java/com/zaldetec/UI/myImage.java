package com.zaldetec.UI;

public class myImage extends myView {
}
