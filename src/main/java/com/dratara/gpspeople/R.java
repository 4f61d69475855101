package com.dratara.gpspeople;

public final class R {
    public static final class anim {
        public static final int in=0x7f040000;
        public static final int out=0x7f040001;
        public static final int popup_enter=0x7f040002;
        public static final int popup_exit=0x7f040003;
    }
    public static final class attr {
        public static final int Inside_Interval=0x7f010004;
        public static final int Paint_Color=0x7f010003;
        public static final int Paint_Width=0x7f010002;
        public static final int fill=0x7f010001;
        public static final int max=0x7f010000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int an1_39=0x7f020000;
        public static final int an1__39=0x7f020001;
        public static final int an2_39=0x7f020002;
        public static final int an3_39=0x7f020003;
        public static final int an4_39=0x7f020004;
        public static final int an5_39=0x7f020005;
        public static final int arc_hf_btn_img=0x7f020006;
        public static final int arc_hf_btn_video_start=0x7f020007;
        public static final int arc_hf_btn_video_stop=0x7f020008;
        public static final int btn_style_one=0x7f020009;
        public static final int btn_style_one_normal=0x7f02000a;
        public static final int btn_style_one_pressed=0x7f02000b;
        public static final int btn_style_two=0x7f02000c;
        public static final int btn_style_two_normal=0x7f02000d;
        public static final int btn_style_two_pressed=0x7f02000e;
        public static final int come_from_facebook=0x7f02000f;
        public static final int copyright=0x7f020010;
        public static final int gps1_03=0x7f020011;
        public static final int gps1_08=0x7f020012;
        public static final int gps1_11=0x7f020013;
        public static final int gps_01=0x7f020014;
        public static final int gps_02=0x7f020015;
        public static final int gps_03=0x7f020016;
        public static final int gps_04=0x7f020017;
        public static final int gps_05=0x7f020018;
        public static final int gps_06=0x7f020019;
        public static final int gps_07=0x7f02001a;
        public static final int gps_08=0x7f02001b;
        public static final int gps_09=0x7f02001c;
        public static final int gps_10=0x7f02001d;
        public static final int gps_11=0x7f02001e;
        public static final int gps_12=0x7f02001f;
        public static final int help_bg=0x7f020020;
        public static final int ic_action_search=0x7f020021;
        public static final int ic_launcher=0x7f020022;
        public static final int ico_12=0x7f020023;
        public static final int ico_15=0x7f020024;
        public static final int ico_18=0x7f020025;
        public static final int ico_21=0x7f020026;
        public static final int ico_41=0x7f020027;
        public static final int ico_42=0x7f020028;
        public static final int icon=0x7f020029;
        public static final int jian=0x7f02002a;
        public static final int lasi=0x7f02002b;
        public static final int ld_bg=0x7f02002c;
        public static final int ld_link=0x7f02002d;
        public static final int lei=0x7f02002e;
        public static final int min=0x7f02002f;
        public static final int no_img=0x7f020030;
        public static final int nwei=0x7f020031;
        public static final int page_indicator_focused=0x7f020032;
        public static final int page_indicator_unfocused=0x7f020033;
        public static final int person=0x7f020034;
        public static final int rz_37=0x7f020035;
        public static final int rz_38=0x7f020036;
        public static final int rz_an_39=0x7f020037;
        public static final int set_01=0x7f020038;
        public static final int set_02=0x7f020039;
        public static final int set_29=0x7f02003a;
        public static final int set_32=0x7f02003b;
        public static final int set_35=0x7f02003c;
        public static final int set_37=0x7f02003d;
        public static final int setting=0x7f02003e;
        public static final int skin=0x7f02003f;
        public static final int top_line=0x7f020040;
        public static final int tou=0x7f020041;
        public static final int wei=0x7f020042;
        public static final int welcome=0x7f020043;
        public static final int whatsnew_start_btn_normal=0x7f020044;
        public static final int whatsnew_start_btn_pressed=0x7f020045;
    }
    public static final class id {
        public static final int PoiReq=0x7f090047;
        public static final int R5=0x7f09002a;
        public static final int StartBtn=0x7f09003e;
        public static final int addimg1=0x7f090018;
        public static final int addimg2=0x7f090019;
        public static final int addimg3=0x7f09001a;
        public static final int addr=0x7f090022;
        public static final int addrEdit=0x7f090041;
        public static final int arc_hf_img_end=0x7f090050;
        public static final int arc_hf_img_start=0x7f09004f;
        public static final int arc_hf_video_btn=0x7f09004d;
        public static final int arc_hf_video_start=0x7f09004e;
        public static final int arc_hf_video_timer=0x7f09004c;
        public static final int arc_hf_video_view=0x7f09004b;
        public static final int back=0x7f090052;
        public static final int btn_favorite_tabheader=0x7f09003c;
        public static final int but_ok=0x7f090056;
        public static final int cb=0x7f090055;
        public static final int companyno=0x7f090031;
        public static final int coorEdit=0x7f090044;
        public static final int d_h=0x7f090008;
        public static final int d_t=0x7f090006;
        public static final int date=0x7f090034;
        public static final int day=0x7f090007;
        public static final int e_h_b=0x7f090073;
        public static final int e_h_t=0x7f090071;
        public static final int e_hour=0x7f090072;
        public static final int e_m_b=0x7f090076;
        public static final int e_m_t=0x7f090074;
        public static final int e_minute=0x7f090075;
        public static final int edit=0x7f090042;
        public static final int enddate=0x7f09005e;
        public static final int et_MessageTxt=0x7f090015;
        public static final int et_Title=0x7f090014;
        public static final int fri=0x7f09007c;
        public static final int ggwebview=0x7f090032;
        public static final int gps1=0x7f090064;
        public static final int gps10=0x7f090066;
        public static final int gps30=0x7f090067;
        public static final int gps5=0x7f090065;
        public static final int gps60=0x7f090068;
        public static final int gpsCheck=0x7f090045;
        public static final int gpstime=0x7f090028;
        public static final int gpstime_bnt=0x7f090027;
        public static final int h_h=0x7f09000b;
        public static final int h_t=0x7f090009;
        public static final int hours=0x7f09000a;
        public static final int isAddrInfocb=0x7f09004a;
        public static final int iv_bnt=0x7f090021;
        public static final int l1=0x7f090026;
        public static final int lat=0x7f090025;
        public static final int ld_bg=0x7f090038;
        public static final int ld_link=0x7f090039;
        public static final int ld_list=0x7f090062;
        public static final int licheng=0x7f090035;
        public static final int ll1=0x7f09002e;
        public static final int ll2=0x7f090030;
        public static final int llimg=0x7f090017;
        public static final int lng=0x7f090024;
        public static final int locBtn=0x7f09003f;
        public static final int logtxt=0x7f090020;
        public static final int lv=0x7f09005f;
        public static final int m_h=0x7f090005;
        public static final int m_t=0x7f090003;
        public static final int mapView=0x7f090036;
        public static final int mapbnt=0x7f09001d;
        public static final int min=0x7f09000d;
        public static final int minbnt=0x7f09001c;
        public static final int mod=0x7f090078;
        public static final int month=0x7f090004;
        public static final int msg_txt=0x7f090054;
        public static final int mycomplan=0x7f09005b;
        public static final int myconplanid=0x7f090069;
        public static final int myconplanname=0x7f09006a;
        public static final int myid=0x7f090059;
        public static final int myname=0x7f09005a;
        public static final int netbnt=0x7f09002b;
        public static final int netnum=0x7f09002d;
        public static final int nettxt=0x7f09002c;
        public static final int offLineBtn=0x7f090049;
        public static final int playbut=0x7f090016;
        public static final int priorityCheck=0x7f090048;
        public static final int progress=0x7f090058;
        public static final int reg_txt=0x7f090057;
        public static final int regist=0x7f09005c;
        public static final int reset=0x7f090010;
        public static final int resetSel=0x7f090061;
        public static final int rl=0x7f090063;
        public static final int rrl=0x7f090060;
        public static final int rrlk=0x7f090051;
        public static final int s_h=0x7f09000e;
        public static final int s_h_b=0x7f09006d;
        public static final int s_h_t=0x7f09006b;
        public static final int s_hour=0x7f09006c;
        public static final int s_lei=0x7f090037;
        public static final int s_m_b=0x7f090070;
        public static final int s_m_t=0x7f09006e;
        public static final int s_minute=0x7f09006f;
        public static final int s_t=0x7f09000c;
        public static final int sat=0x7f09007d;
        public static final int save=0x7f090012;
        public static final int scv=0x7f09001b;
        public static final int select=0x7f090013;
        public static final int setBtn=0x7f090040;
        public static final int setting=0x7f09001f;
        public static final int simno=0x7f09002f;
        public static final int start=0x7f09001e;
        public static final int startdate=0x7f09005d;
        public static final int submit=0x7f09000f;
        public static final int sun=0x7f090077;
        public static final int temp_gps=0x7f090029;
        public static final int textView1=0x7f090046;
        public static final int textView2=0x7f090043;
        public static final int textview=0x7f09003d;
        public static final int thu=0x7f09007b;
        public static final int time=0x7f09003b;
        public static final int timess=0x7f090023;
        public static final int title=0x7f09003a;
        public static final int tue=0x7f090079;
        public static final int username=0x7f090033;
        public static final int webview=0x7f090053;
        public static final int wed=0x7f09007a;
        public static final int xj_Txt=0x7f090011;
        public static final int y_h=0x7f090002;
        public static final int y_t=0x7f090000;
        public static final int year=0x7f090001;
    }
    public static final class layout {
        public static final int datetimepopupwindow=0x7f030000;
        public static final int editwork=0x7f030001;
        public static final int firstpage1=0x7f030002;
        public static final int ld_liststyle=0x7f030003;
        public static final int ld_map=0x7f030004;
        public static final int leidaselect=0x7f030005;
        public static final int liststyle=0x7f030006;
        public static final int main=0x7f030007;
        public static final int map_video=0x7f030008;
        public static final int mappage=0x7f030009;
        public static final int messagegpopupwindow=0x7f03000a;
        public static final int noregistpopupwindow=0x7f03000b;
        public static final int progress=0x7f03000c;
        public static final int regist=0x7f03000d;
        public static final int registpopupwindow=0x7f03000e;
        public static final int selectlog=0x7f03000f;
        public static final int selectuser=0x7f030010;
        public static final int setting=0x7f030011;
        public static final int strat=0x7f030012;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070001;
        public static final int menu_settings=0x7f070002;
        public static final int title_activity_strat=0x7f070003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int PopupAnimation=0x7f080002;
        public static final int PopupAnimation1=0x7f080003;
    }
    public static final class styleable {
        public static final int[] CircleProgressBar={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        public static final int CircleProgressBar_Inside_Interval=4;
        public static final int CircleProgressBar_Paint_Color=3;
        public static final int CircleProgressBar_Paint_Width=2;
        public static final int CircleProgressBar_fill=1;
        public static final int CircleProgressBar_max=0;
    }
    public static final class xml {
        public static final int setting_preference=0x7f050000;
    }
}
