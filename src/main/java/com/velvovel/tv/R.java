package com.velvovel.tv;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 2131034145;

    public static int white = 2131034854;

    private color() {}
  }

  public static final class drawable {
    public static int button_style = 2131165314;

    public static int ic_facebook = 2131165323;

    public static int ic_instagram = 2131165324;

    public static int ic_launcher_background = 2131165326;

    public static int ic_launcher_foreground = 2131165327;

    public static int ic_youtube = 2131165336;

    public static int live_button_style = 2131165337;

    public static int main_bg = 2131165350;

    public static int samalatv = 2131165411;

    private drawable() {}
  }

  public static final class id {
    public static int btnContent = 2131230818;

    public static int btnLiveTV = 2131230819;

    public static int btnNewsPortal = 2131230820;

    public static int btnVideoNews = 2131230821;

    public static int imgFacebook = 2131230942;

    public static int imgInstagram = 2131230943;

    public static int imgYoutube = 2131230944;

    public static int logo = 2131230965;

    public static int main = 2131230967;

    public static int txtAppName = 2131231200;

    public static int webViewNews = 2131231215;

    public static int webViewVideo = 2131231216;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 2131427356;

    public static int activity_news = 2131427357;

    public static int activity_video = 2131427358;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131558400;

    public static int ic_launcher_foreground = 2131558401;

    public static int ic_launcher_round = 2131558402;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131689500;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_VelvovelTV = 2131755128;

    public static int Theme_VelvovelTV = 2131755634;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2131886080;

    public static int data_extraction_rules = 2131886081;

    private xml() {}
  }
}
