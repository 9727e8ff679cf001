package com.dordazo.qrcodeview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int facing = 0x7f030179;
    public static final int frameColor = 0x7f0301a4;
    public static final int pointColor = 0x7f0302f2;
    public static final int showFrame = 0x7f030338;
    public static final int showPoint = 0x7f03033b;
    public static final int showSlider = 0x7f03033c;
    public static final int sliderColor = 0x7f030344;

    private attr() {}
  }
  public static final class id {
    public static final int back = 0x7f080083;
    public static final int front = 0x7f0801d3;

    private id() {}
  }
  public static final class string {
    public static final int app_name = 0x7f100020;

    private string() {}
  }
  public static final class styleable {
    public static final int[] QRCodeView = { 0x7f030179, 0x7f0301a4, 0x7f0302f2, 0x7f030338, 0x7f03033b, 0x7f03033c, 0x7f030344 };
    public static final int QRCodeView_facing = 0;
    public static final int QRCodeView_frameColor = 1;
    public static final int QRCodeView_pointColor = 2;
    public static final int QRCodeView_showFrame = 3;
    public static final int QRCodeView_showPoint = 4;
    public static final int QRCodeView_showSlider = 5;
    public static final int QRCodeView_sliderColor = 6;

    private styleable() {}
  }
}
