package com.renbetia.apps.horoskop2;

public final class R {
    public static final class anim {
        public static final int fadein=0x7f040000;
        public static final int rotate_centre=0x7f040001;
        public static final int rotate_corner=0x7f040002;
        public static final int rotate_corner1=0x7f040003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int button_textcolor=0x7f050001;
        public static final int color_black=0x7f050000;
        public static final int transparent=0x7f050002;
        public static final int yellow=0x7f050003;
    }
    public static final class dimen {
        public static final int di10=0x7f060001;
        public static final int di13=0x7f060002;
        public static final int dim16=0x7f060004;
        public static final int dim20=0x7f060005;
        public static final int dim30=0x7f060003;
        public static final int dim60=0x7f060000;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int btn_dropdown=0x7f020002;
        public static final int button=0x7f020003;
        public static final int button_change1=0x7f020004;
        public static final int buttonpr=0x7f020005;
        public static final int drehrad=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int iconfische=0x7f020008;
        public static final int iconjung=0x7f020009;
        public static final int iconkrebs=0x7f02000a;
        public static final int iconloewe=0x7f02000b;
        public static final int iconschuetz=0x7f02000c;
        public static final int iconsskorp=0x7f02000d;
        public static final int iconsteinbock=0x7f02000e;
        public static final int iconstier=0x7f02000f;
        public static final int iconwaage=0x7f020010;
        public static final int iconwassermann=0x7f020011;
        public static final int iconwidder=0x7f020012;
        public static final int iconzwill=0x7f020013;
        public static final int push_icon=0x7f020014;
        public static final int title=0x7f020015;
    }
    public static final class id {
        public static final int LinearLayout1=0x7f0a0002;
        public static final int LinearLayout2=0x7f0a0000;
        public static final int ad=0x7f0a000b;
        public static final int buttonBeenden=0x7f0a0013;
        public static final int buttonEinstellung=0x7f0a0014;
        public static final int buttonStart=0x7f0a0015;
        public static final int buttonWeb=0x7f0a0011;
        public static final int icon=0x7f0a0017;
        public static final int imageView=0x7f0a000c;
        public static final int imageViewTest=0x7f0a0019;
        public static final int imageViewZeichen=0x7f0a0004;
        public static final int menu_settings=0x7f0a001a;
        public static final int progressBar1=0x7f0a0016;
        public static final int scrollView1=0x7f0a0001;
        public static final int spinner=0x7f0a000e;
        public static final int spinner1=0x7f0a000f;
        public static final int spinner2=0x7f0a0010;
        public static final int spinnerZeichen=0x7f0a0012;
        public static final int textView=0x7f0a000d;
        public static final int textView1=0x7f0a0005;
        public static final int textView2=0x7f0a0006;
        public static final int textView3=0x7f0a0007;
        public static final int textView4=0x7f0a0008;
        public static final int textView5=0x7f0a0009;
        public static final int textView6=0x7f0a000a;
        public static final int textViewueberschrift=0x7f0a0003;
        public static final int weekofday=0x7f0a0018;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int airpush_notify=0x7f030001;
        public static final int einst=0x7f030002;
        public static final int einstellung=0x7f030003;
        public static final int einstellung1=0x7f030004;
        public static final int fadein=0x7f030005;
        public static final int fadeout=0x7f030006;
        public static final int menu=0x7f030007;
        public static final int row=0x7f030008;
        public static final int row1=0x7f030009;
        public static final int splash=0x7f03000a;
    }
    public static final class menu {
        public static final int activity_main=0x7f090000;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int dialog_beenden1=0x7f070006;
        public static final int dialog_beenden2=0x7f070007;
        public static final int dialog_beenden3=0x7f070008;
        public static final int dialog_beenden4=0x7f070009;
        public static final int geburtstag_waehlen=0x7f070004;
        public static final int geburtstag_waehlen1=0x7f070005;
        public static final int hello_world=0x7f070001;
        public static final int menu_settings=0x7f070002;
        public static final int zeichen_waehlen=0x7f070003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int Widget_Spinner=0x7f080003;
        public static final int Your_Theme_Name=0x7f080002;
    }
}
