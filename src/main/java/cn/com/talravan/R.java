package cn.com.talravan;

public final class R {
    public static final class attr {
        public static final int ptrAdapterViewBackground = 0x7f010010;
        public static final int ptrAnimationStyle = 0x7f01000c;
        public static final int ptrDrawable = 0x7f010006;
        public static final int ptrDrawableBottom = 0x7f010012;
        public static final int ptrDrawableEnd = 0x7f010008;
        public static final int ptrDrawableStart = 0x7f010007;
        public static final int ptrDrawableTop = 0x7f010011;
        public static final int ptrHeaderBackground = 0x7f010001;
        public static final int ptrHeaderSubTextColor = 0x7f010003;
        public static final int ptrHeaderTextAppearance = 0x7f01000a;
        public static final int ptrHeaderTextColor = 0x7f010002;
        public static final int ptrListViewExtrasEnabled = 0x7f01000e;
        public static final int ptrMode = 0x7f010004;
        public static final int ptrOverScroll = 0x7f010009;
        public static final int ptrRefreshableViewBackground = 0x7f010000;
        public static final int ptrRotateDrawableWhilePulling = 0x7f01000f;
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01000d;
        public static final int ptrShowIndicator = 0x7f010005;
        public static final int ptrSubHeaderTextAppearance = 0x7f01000b;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060005;
        public static final int activity_vertical_margin = 0x7f060006;
        public static final int bottom_tab_font_size = 0x7f060008;
        public static final int bottom_tab_padding_drawable = 0x7f06000a;
        public static final int bottom_tab_padding_up = 0x7f060009;
        public static final int button_height = 0x7f060007;
        public static final int header_footer_left_right_padding = 0x7f060003;
        public static final int header_footer_top_bottom_padding = 0x7f060004;
        public static final int indicator_corner_radius = 0x7f060001;
        public static final int indicator_internal_padding = 0x7f060002;
        public static final int indicator_right_padding = 0x7f060000;
    }

    public static final class drawable {
        public static final int act12 = 0x7f020000;
        public static final int act2 = 0x7f020001;
        public static final int act3 = 0x7f020002;
        public static final int act4 = 0x7f020003;
        public static final int act6 = 0x7f020004;
        public static final int act9 = 0x7f020005;
        public static final int addimage = 0x7f020006;
        public static final int beijingtu = 0x7f020007;
        public static final int bghome = 0x7f020008;
        public static final int bghome2 = 0x7f020009;
        public static final int bgyjhf = 0x7f02000a;
        public static final int btn01 = 0x7f02000b;
        public static final int btn02 = 0x7f02000c;
        public static final int btn03 = 0x7f02000d;
        public static final int btn04 = 0x7f02000e;
        public static final int btn05 = 0x7f02000f;
        public static final int btn06 = 0x7f020010;
        public static final int btn07 = 0x7f020011;
        public static final int btn08 = 0x7f020012;
        public static final int btn09 = 0x7f020013;
        public static final int btn10 = 0x7f020014;
        public static final int btn11 = 0x7f020015;
        public static final int btn12 = 0x7f020016;
        public static final int btnbackground = 0x7f020017;
        public static final int btnhqhm = 0x7f020018;
        public static final int chahua = 0x7f020019;
        public static final int default_ptr_flip = 0x7f02001a;
        public static final int default_ptr_rotate = 0x7f02001b;
        public static final int down = 0x7f02001c;
        public static final int fabumingpian = 0x7f02001d;
        public static final int guanyu = 0x7f02001e;
        public static final int guanyu_presed = 0x7f02001f;
        public static final int hall_item_bg_normal = 0x7f020020;
        public static final int hall_item_bg_selected = 0x7f020021;
        public static final int home_btn_bg = 0x7f020022;
        public static final int home_btn_bg_s = 0x7f020023;
        public static final int home_btn_guanyu = 0x7f020024;
        public static final int home_btn_study = 0x7f020025;
        public static final int home_btn_xiaoxi = 0x7f020026;
        public static final int hufenjiaqun = 0x7f020027;
        public static final int ic_arrow = 0x7f020028;
        public static final int ic_launcher = 0x7f020029;
        public static final int ic_launcher512 = 0x7f02002a;
        public static final int icon = 0x7f02002b;
        public static final int indicator_arrow = 0x7f02002c;
        public static final int indicator_bg_bottom = 0x7f02002d;
        public static final int indicator_bg_top = 0x7f02002e;
        public static final int jingzhunjiafen = 0x7f02002f;
        public static final int layout_bg = 0x7f020030;
        public static final int leftarrow = 0x7f020031;
        public static final int lines = 0x7f020032;
        public static final int list_row_mormal = 0x7f020068;
        public static final int list_row_pressed = 0x7f02006a;
        public static final int list_row_zeng = 0x7f020069;
        public static final int listitem = 0x7f020033;
        public static final int main_navigation_background = 0x7f020034;
        public static final int main_navigation_car = 0x7f020035;
        public static final int main_navigation_catagory = 0x7f020036;
        public static final int main_navigation_highlight_bg = 0x7f020037;
        public static final int main_navigation_home = 0x7f020038;
        public static final int main_navigation_more = 0x7f020039;
        public static final int main_title_bg = 0x7f02003a;
        public static final int maintitle1 = 0x7f02003b;
        public static final int maintitle2 = 0x7f02003c;
        public static final int maintitle3 = 0x7f02003d;
        public static final int maintitle4 = 0x7f02003e;
        public static final int maintitle5 = 0x7f02003f;
        public static final int maintitle6 = 0x7f020040;
        public static final int maintitle7 = 0x7f020041;
        public static final int maintitle8 = 0x7f020042;
        public static final int menu_brand_released = 0x7f020043;
        public static final int menu_home_presd = 0x7f020044;
        public static final int menu_home_released = 0x7f020045;
        public static final int menu_more_released = 0x7f020046;
        public static final int menu_my_letao_released = 0x7f020047;
        public static final int menu_shopping_cart_released = 0x7f020048;
        public static final int mingyan = 0x7f020049;
        public static final int nengliang = 0x7f02004a;
        public static final int pengyouquan1 = 0x7f02004b;
        public static final int pengyouquan2 = 0x7f02004c;
        public static final int pengyouquan3 = 0x7f02004d;
        public static final int pengyouquan4 = 0x7f02004e;
        public static final int pinglun = 0x7f02004f;
        public static final int play = 0x7f020050;
        public static final int refresh4 = 0x7f020051;
        public static final int row_btn = 0x7f020052;
        public static final int shezhi = 0x7f020053;
        public static final int shezhi1 = 0x7f020054;
        public static final int shezhi2 = 0x7f020055;
        public static final int shezhi3 = 0x7f020056;
        public static final int shi = 0x7f020057;
        public static final int shuliang = 0x7f020058;
        public static final int study = 0x7f020059;
        public static final int study_presed = 0x7f02005a;
        public static final int sucai = 0x7f02005b;
        public static final int taiyang = 0x7f02005c;
        public static final int transparent = 0x7f020067;
        public static final int transparent_background = 0x7f020066;
        public static final int wanan = 0x7f02005d;
        public static final int wheel_bg = 0x7f02005e;
        public static final int wheel_val = 0x7f02005f;
        public static final int xiaoxi = 0x7f020060;
        public static final int xiaoxi_presed = 0x7f020061;
        public static final int xlistview_arrow = 0x7f020062;
        public static final int xlistview_footer = 0x7f020063;
        public static final int xlistview_header = 0x7f020064;
        public static final int zhuanfaq = 0x7f020065;
    }

    public static final class id {
        public static final int LinearLayout01 = 0x7f050010;
        public static final int MorePageTableLayout_Client = 0x7f050067;
        public static final int TextView01 = 0x7f050017;
        public static final int TextView1 = 0x7f050035;
        public static final int TextView2 = 0x7f050037;
        public static final int action_settings = 0x7f05007c;
        public static final int app_img = 0x7f050047;
        public static final int app_img_down = 0x7f050048;
        public static final int both = 0x7f050003;
        public static final int btn1 = 0x7f050028;
        public static final int btn2 = 0x7f05002a;
        public static final int btn3 = 0x7f05002b;
        public static final int btn4 = 0x7f05002c;
        public static final int btn5 = 0x7f05002d;
        public static final int btn6 = 0x7f05002e;
        public static final int btn7 = 0x7f05002f;
        public static final int btn8 = 0x7f050030;
        public static final int btn9 = 0x7f050031;
        public static final int btnSearch = 0x7f050027;
        public static final int btn_aboutus = 0x7f05006e;
        public static final int btn_back = 0x7f050070;
        public static final int btn_baocun = 0x7f050071;
        public static final int btn_bfhm = 0x7f05001b;
        public static final int btn_drhm = 0x7f050022;
        public static final int btn_fankui = 0x7f05006b;
        public static final int btn_fbmp = 0x7f050066;
        public static final int btn_hfhm = 0x7f050023;
        public static final int btn_hmsl = 0x7f05001f;
        public static final int btn_hqhm = 0x7f050020;
        public static final int btn_kefu = 0x7f05006a;
        public static final int btn_layer1 = 0x7f050034;
        public static final int btn_layer11 = 0x7f05003d;
        public static final int btn_layer12 = 0x7f05003e;
        public static final int btn_layer2 = 0x7f050036;
        public static final int btn_layer4 = 0x7f050038;
        public static final int btn_layer5 = 0x7f050039;
        public static final int btn_layer6 = 0x7f05003a;
        public static final int btn_layer7 = 0x7f05003b;
        public static final int btn_layer9 = 0x7f05003c;
        public static final int btn_qingkong = 0x7f05006d;
        public static final int btn_qkdhb = 0x7f05001c;
        public static final int btn_quxiao = 0x7f050072;
        public static final int btn_relativelay = 0x7f05000d;
        public static final int btn_update = 0x7f05006c;
        public static final int btn_zzfs = 0x7f05005e;
        public static final int btnsearch1 = 0x7f050025;
        public static final int buttonOk = 0x7f050019;
        public static final int checkBox1 = 0x7f050068;
        public static final int checkBox2 = 0x7f050069;
        public static final int console_line_bottom = 0x7f050052;
        public static final int disabled = 0x7f050000;
        public static final int editText1 = 0x7f050026;
        public static final int editText2 = 0x7f05001a;
        public static final int editTextContext = 0x7f050018;
        public static final int editTextTitle = 0x7f050016;
        public static final int edittext_sheng = 0x7f05001d;
        public static final int edittext_shi = 0x7f05001e;
        public static final int empty_cart_view = 0x7f05000c;
        public static final int fl_inner = 0x7f050058;
        public static final int flip = 0x7f050008;
        public static final int gridview = 0x7f050009;
        public static final int id_area = 0x7f05004f;
        public static final int id_city = 0x7f05004e;
        public static final int id_province = 0x7f05004d;
        public static final int imageView1 = 0x7f050011;
        public static final int imgShare = 0x7f05004c;
        public static final int img_anzhaung = 0x7f050050;
        public static final int img_shanchu = 0x7f050051;
        public static final int imgbuttonback = 0x7f05000e;
        public static final int imgheader = 0x7f05006f;
        public static final int imgtitle = 0x7f050049;
        public static final int layerbeijing = 0x7f050044;
        public static final int layerchahua = 0x7f050045;
        public static final int layerhaibao = 0x7f050042;
        public static final int layerlizhi = 0x7f050043;
        public static final int layerwanan = 0x7f050041;
        public static final int layerzaoan = 0x7f050040;
        public static final int layerzhengnengliang = 0x7f05003f;
        public static final int linearLayout_daochu = 0x7f050033;
        public static final int listView1 = 0x7f050021;
        public static final int main_tab_car = 0x7f050056;
        public static final int main_tab_group = 0x7f050053;
        public static final int main_tab_home = 0x7f050054;
        public static final int main_tab_more = 0x7f050057;
        public static final int main_tab_search = 0x7f050055;
        public static final int manualOnly = 0x7f050004;
        public static final int mylayer = 0x7f050046;
        public static final int pullDownFromTop = 0x7f050005;
        public static final int pullFromEnd = 0x7f050002;
        public static final int pullFromStart = 0x7f050001;
        public static final int pullUpFromBottom = 0x7f050006;
        public static final int pull_to_refresh_image = 0x7f050059;
        public static final int pull_to_refresh_progress = 0x7f05005a;
        public static final int pull_to_refresh_sub_text = 0x7f05005c;
        public static final int pull_to_refresh_text = 0x7f05005b;
        public static final int radio0 = 0x7f050064;
        public static final int radio1 = 0x7f050065;
        public static final int radioGroup1 = 0x7f050063;
        public static final int relativeLayout1 = 0x7f050029;
        public static final int rotate = 0x7f050007;
        public static final int scrollview = 0x7f05000b;
        public static final int textView1 = 0x7f050012;
        public static final int textView2 = 0x7f050013;
        public static final int titleText = 0x7f050015;
        public static final int top_relative = 0x7f050014;
        public static final int txt_bt = 0x7f050061;
        public static final int txt_ms = 0x7f050062;
        public static final int txt_sjh = 0x7f050060;
        public static final int txt_wxh = 0x7f05005f;
        public static final int txtconnect = 0x7f05004a;
        public static final int txtkeyword = 0x7f050024;
        public static final int txttime = 0x7f05004b;
        public static final int txttitle = 0x7f05000f;
        public static final int webView1 = 0x7f050032;
        public static final int webview = 0x7f05000a;
        public static final int xListView = 0x7f05005d;
        public static final int xlistview_header_time = 0x7f050079;
        public static final int xlistview_footer_content = 0x7f050073;
        public static final int xlistview_footer_hint_textview = 0x7f050075;
        public static final int xlistview_footer_progressbar = 0x7f050074;
        public static final int xlistview_header_arrow = 0x7f05007a;
        public static final int xlistview_header_content = 0x7f050076;
        public static final int xlistview_header_hint_textview = 0x7f050078;
        public static final int xlistview_header_progressbar = 0x7f05007b;
        public static final int xlistview_header_text = 0x7f050077;
    }

    public static final class layout {
        public static final int aboutus = 0x7f030000;
        public static final int aboutus_opinion = 0x7f030001;
        public static final int activity1 = 0x7f030002;
        public static final int activity12 = 0x7f030003;
        public static final int activity2 = 0x7f030004;
        public static final int activity3 = 0x7f030005;
        public static final int activity4 = 0x7f030006;
        public static final int activity6 = 0x7f030007;
        public static final int activity9 = 0x7f030008;
        public static final int activity_main = 0x7f030009;
        public static final int activity_main_q = 0x7f03000a;
        public static final int activity_main_q1 = 0x7f03000b;
        public static final int activity_main_q3 = 0x7f03000c;
        public static final int app_item = 0x7f03000d;
        public static final int app_item_pengyouquan = 0x7f03000e;
        public static final int app_item_t2activity = 0x7f03000f;
        public static final int app_item_t3activity = 0x7f030010;
        public static final int app_item_zhuanfasucai = 0x7f030011;
        public static final int citys = 0x7f030012;
        public static final int fankui = 0x7f030013;
        public static final int grid_item = 0x7f030014;
        public static final int grid_yjzf_item = 0x7f030015;
        public static final int main = 0x7f030016;
        public static final int new_webview = 0x7f030017;
        public static final int pull_to_refresh_header_horizontal = 0x7f030018;
        public static final int pull_to_refresh_header_vertical = 0x7f030019;
        public static final int romlist = 0x7f03001a;
        public static final int romlist_duanzifenxiang = 0x7f03001b;
        public static final int romlist_fabuerweima = 0x7f03001c;
        public static final int romlist_hufenjiaqun = 0x7f03001d;
        public static final int romlist_jingzhunjiafen = 0x7f03001e;
        public static final int romlist_shipinzhuanfa = 0x7f03001f;
        public static final int shezhi = 0x7f030020;
        public static final int subpyq = 0x7f030021;
        public static final int t2activity = 0x7f030022;
        public static final int t3activity = 0x7f030023;
        public static final int t4activity = 0x7f030024;
        public static final int webview = 0x7f030025;
        public static final int welcom = 0x7f030026;
        public static final int xinjian = 0x7f030027;
        public static final int xlistview_footer = 0x7f030028;
        public static final int xlistview_header = 0x7f030029;
        public static final int yijianzhuanfa = 0x7f03002a;
    }

    public static final class string {
        public static final int ActivityMainTitle = 0x7f070009;
        public static final int aboutus = 0x7f070013;
        public static final int action_settings = 0x7f070007;
        public static final int additem = 0x7f07003f;
        public static final int alertMsg1 = 0x7f070026;
        public static final int alertMsg2 = 0x7f070027;
        public static final int alertTitle = 0x7f070023;
        public static final int app_close = 0x7f07000f;
        public static final int app_name = 0x7f070006;
        public static final int banben = 0x7f07002b;
        public static final int btnCancle = 0x7f07002a;
        public static final int btnOk = 0x7f070029;
        public static final int btn_cancel = 0x7f070010;
        public static final int btn_ok = 0x7f070011;
        public static final int cart_item_hint = 0x7f070012;
        public static final int chakanfaitem = 0x7f070055;
        public static final int deleteallinfo = 0x7f07004a;
        public static final int deleteallitem = 0x7f070041;
        public static final int deleteitem = 0x7f070040;
        public static final int detailitem = 0x7f070043;
        public static final int downitem = 0x7f070056;
        public static final int downtxt = 0x7f070021;
        public static final int downurl = 0x7f070018;
        public static final int exitMsg = 0x7f070028;
        public static final int filedowntiem = 0x7f07004d;
        public static final int filename = 0x7f07004b;
        public static final int filepath = 0x7f07004e;
        public static final int filesize = 0x7f07004c;
        public static final int ganxie = 0x7f07002e;
        public static final int gaoxiao = 0x7f070050;
        public static final int hcqkcg = 0x7f070030;
        public static final int hello_world = 0x7f070008;
        public static final int huancun = 0x7f07002c;
        public static final int jiazai = 0x7f070022;
        public static final int jxsb = 0x7f070039;
        public static final int localver = 0x7f07001a;
        public static final int lstongxunlu = 0x7f070017;
        public static final int main_four = 0x7f07000d;
        public static final int main_navigation_home = 0x7f07000a;
        public static final int main_navigation_more = 0x7f07000e;
        public static final int main_three = 0x7f07000c;
        public static final int main_two = 0x7f07000b;
        public static final int meishi = 0x7f070053;
        public static final int netMsg = 0x7f070025;
        public static final int ntbnrbsyxdsplj = 0x7f070036;
        public static final int ntbwlr = 0x7f070035;
        public static final int openitem = 0x7f07003e;
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f070003;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f070005;
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f070004;
        public static final int pull_to_refresh_pull_label = 0x7f070000;
        public static final int pull_to_refresh_refreshing_label = 0x7f070002;
        public static final int pull_to_refresh_release_label = 0x7f070001;
        public static final int qdtc = 0x7f070037;
        public static final int qntljddzl = 0x7f070034;
        public static final int queding = 0x7f070046;
        public static final int quxiao = 0x7f070047;
        public static final int remen = 0x7f07004f;
        public static final int renameitem = 0x7f070042;
        public static final int root = 0x7f070015;
        public static final int savepath = 0x7f070016;
        public static final int shareitem = 0x7f070044;
        public static final int sharetxt = 0x7f07003c;
        public static final int spjxz = 0x7f070038;
        public static final int spwjds = 0x7f07003b;
        public static final int tishi = 0x7f070045;
        public static final int tjcg = 0x7f070032;
        public static final int updateMsg = 0x7f070024;
        public static final int updatemsg = 0x7f070033;
        public static final int updateurl = 0x7f070019;
        public static final int url = 0x7f070014;
        public static final int videoPath = 0x7f07003d;
        public static final int weixueyuan = 0x7f070058;
        public static final int wenjianbaocundao = 0x7f070048;
        public static final int wenjianxiazaizhong = 0x7f070049;
        public static final int xlistview_footer_hint_ready = 0x7f070020;
        public static final int xlistview_header_hint_normal = 0x7f07001b;
        public static final int xlistview_header_last_time = 0x7f07001e;
        public static final int xlistview_header_hint_ready = 0x7f07001c;
        public static final int xlistview_header_hint_loading = 0x7f07001d;
        public static final int xlistview_footer_hint_normal = 0x7f07001f;
        public static final int yanzhi = 0x7f070052;
        public static final int yijian = 0x7f07002d;
        public static final int yjjybnwk = 0x7f070031;
        public static final int yjszxbb = 0x7f07002f;
        public static final int youxi = 0x7f070051;
        public static final int yule = 0x7f070054;
        public static final int yxzspwj = 0x7f07003a;
        public static final int zhuanfaitem = 0x7f070057;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        /** Application theme.
         */
        public static final int AppTheme = 0x7f080001;
        public static final int main_tab_bottom = 0x7f080002;
    }

    public static final class menu {
        public static final int main = 0x7f090000;
    }

    public static final class anim {
        public static final int slide_in_from_bottom = 0x7f040000;
        public static final int slide_in_from_top = 0x7f040001;
        public static final int slide_out_to_bottom = 0x7f040002;
        public static final int slide_out_to_top = 0x7f040003;
    }

    public static final class styleable {
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        /** Attributes that can be used with a PullToRefresh.
               <p>Includes the following attributes:</p>
               <table>
               <colgroup align="left" />
               <colgroup align="left" />
               <tr><th>Attribute</th><th>Description</th></tr>
               <tr><td><code>{@link #PullToRefresh_ptrAdapterViewBackground cn.com.talravan:ptrAdapterViewBackground}</code></td><td></td></tr>
               <tr><td><code>{@link #PullToRefresh_ptrAnimationStyle cn.com.talravan:ptrAnimationStyle}</code></td><td></td></tr>
               <tr><td><code>{@link #PullToRefresh_ptrDrawable cn.com.talravan:ptrDrawable}</code></td><td></td></tr>
               <tr><td><code>{@link #PullToRefresh_ptrDrawableBottom cn.com.talravan:ptrDrawableBottom}</code></td><td></td></tr>
               <tr><td><code>{@link #PullToRefresh_ptrDrawableEnd cn.com.talravan:ptrDrawableEnd}</code></td><td></td></tr>
               <tr><td><code>{@link #PullToRefresh_ptrDrawableStart cn.com.talravan:ptrDrawableStart}</code></td><td></td></tr>
               <tr><td><code>{@link #PullToRefresh_ptrDrawableTop cn.com.talravan:ptrDrawableTop}</code></td><td></td></tr>
               <tr><td><code>{@link #PullToRefresh_ptrHeaderBackground cn.com.talravan:ptrHeaderBackground}</code></td><td></td></tr>
               <tr><td><code>{@link #PullToRefresh_ptrHeaderSubTextColor cn.com.talravan:ptrHeaderSubTextColor}</code></td><td></td></tr>
               <tr><td><code>{@link #PullToRefresh_ptrHeaderTextAppearance cn.com.talravan:ptrHeaderTextAppearance}</code></td><td></td></tr>
               <tr><td><code>{@link #PullToRefresh_ptrHeaderTextColor cn.com.talravan:ptrHeaderTextColor}</code></td><td></td></tr>
               <tr><td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled cn.com.talravan:ptrListViewExtrasEnabled}</code></td><td></td></tr>
               <tr><td><code>{@link #PullToRefresh_ptrMode cn.com.talravan:ptrMode}</code></td><td></td></tr>
               <tr><td><code>{@link #PullToRefresh_ptrOverScroll cn.com.talravan:ptrOverScroll}</code></td><td></td></tr>
               <tr><td><code>{@link #PullToRefresh_ptrRefreshableViewBackground cn.com.talravan:ptrRefreshableViewBackground}</code></td><td></td></tr>
               <tr><td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling cn.com.talravan:ptrRotateDrawableWhilePulling}</code></td><td></td></tr>
               <tr><td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled cn.com.talravan:ptrScrollingWhileRefreshingEnabled}</code></td><td></td></tr>
               <tr><td><code>{@link #PullToRefresh_ptrShowIndicator cn.com.talravan:ptrShowIndicator}</code></td><td></td></tr>
               <tr><td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance cn.com.talravan:ptrSubHeaderTextAppearance}</code></td><td></td></tr>
               </table>
               @see #PullToRefresh_ptrAdapterViewBackground
               @see #PullToRefresh_ptrAnimationStyle
               @see #PullToRefresh_ptrDrawable
               @see #PullToRefresh_ptrDrawableBottom
               @see #PullToRefresh_ptrDrawableEnd
               @see #PullToRefresh_ptrDrawableStart
               @see #PullToRefresh_ptrDrawableTop
               @see #PullToRefresh_ptrHeaderBackground
               @see #PullToRefresh_ptrHeaderSubTextColor
               @see #PullToRefresh_ptrHeaderTextAppearance
               @see #PullToRefresh_ptrHeaderTextColor
               @see #PullToRefresh_ptrListViewExtrasEnabled
               @see #PullToRefresh_ptrMode
               @see #PullToRefresh_ptrOverScroll
               @see #PullToRefresh_ptrRefreshableViewBackground
               @see #PullToRefresh_ptrRotateDrawableWhilePulling
               @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
               @see #PullToRefresh_ptrShowIndicator
               @see #PullToRefresh_ptrSubHeaderTextAppearance
             */
        public static final int[] PullToRefresh = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012
        };
    }
}
