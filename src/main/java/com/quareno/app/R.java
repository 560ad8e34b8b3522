package com.quareno.app;

public final class R {
    private R() {}
    public static final class anim {
    private anim() {}
        public static int bottom_to_in=0x7f01000c;
        public static int in_to_bottom=0x7f010024;
    }
    public static final class color {
    private color() {}
        public static int colorAccent=0x7f060030;
        public static int colorPrimary=0x7f060031;
        public static int colorPrimaryDark=0x7f060032;
        public static int primary_dark=0x7f0602e2;
    }
    public static final class drawable {
    private drawable() {}
        public static int app_images_alipay=0x7f0800e6;
        public static int app_images_arrowright=0x7f0800e7;
        public static int app_images_backandroid=0x7f0800e8;
        public static int app_images_backicon=0x7f0800e9;
        public static int app_images_blur=0x7f0800ea;
        public static int app_images_border=0x7f0800eb;
        public static int app_images_bottle=0x7f0800ec;
        public static int app_images_cart_p_0=0x7f0800ed;
        public static int app_images_checkbt=0x7f0800ee;
        public static int app_images_close=0x7f0800ef;
        public static int app_images_community_bplay=0x7f0800f0;
        public static int app_images_community_collected=0x7f0800f1;
        public static int app_images_community_like=0x7f0800f2;
        public static int app_images_community_uncollected=0x7f0800f3;
        public static int app_images_community_unlike=0x7f0800f4;
        public static int app_images_comqrcode1=0x7f0800f5;
        public static int app_images_comqrcode2=0x7f0800f6;
        public static int app_images_comqrcode3=0x7f0800f7;
        public static int app_images_defaultimg=0x7f0800f8;
        public static int app_images_doaccount=0x7f0800f9;
        public static int app_images_doc=0x7f0800fa;
        public static int app_images_dots=0x7f0800fb;
        public static int app_images_doubt=0x7f0800fc;
        public static int app_images_download=0x7f0800fd;
        public static int app_images_enterfullscreen=0x7f0800fe;
        public static int app_images_foldup=0x7f0800ff;
        public static int app_images_foldup_shadow=0x7f080100;
        public static int app_images_headerhome=0x7f080101;
        public static int app_images_home_bg=0x7f080102;
        public static int app_images_huawei=0x7f080103;
        public static int app_images_idcard011=0x7f080104;
        public static int app_images_idcard02=0x7f080105;
        public static int app_images_loading=0x7f080106;
        public static int app_images_login_faceid=0x7f080107;
        public static int app_images_login_fingerprint=0x7f080108;
        public static int app_images_login_lock=0x7f080109;
        public static int app_images_login_loginbg=0x7f08010a;
        public static int app_images_login_logopink=0x7f08010b;
        public static int app_images_login_password=0x7f08010c;
        public static int app_images_login_unlock=0x7f08010d;
        public static int app_images_login_user=0x7f08010e;
        public static int app_images_maintain1=0x7f08010f;
        public static int app_images_menu=0x7f080110;
        public static int app_images_my_address=0x7f080111;
        public static int app_images_my_contract_contract=0x7f080112;
        public static int app_images_my_contract_rule=0x7f080113;
        public static int app_images_my_contract_violation=0x7f080114;
        public static int app_images_my_couponbg=0x7f080115;
        public static int app_images_my_doicon=0x7f080116;
        public static int app_images_my_editaddress=0x7f080117;
        public static int app_images_my_headershare=0x7f080118;
        public static int app_images_my_help1=0x7f080119;
        public static int app_images_my_leftarrow1=0x7f08011a;
        public static int app_images_my_lrpbg=0x7f08011b;
        public static int app_images_my_my_head=0x7f08011c;
        public static int app_images_my_mybg=0x7f08011d;
        public static int app_images_my_myo_assessment=0x7f08011e;
        public static int app_images_my_myo_changeraddress=0x7f08011f;
        public static int app_images_my_myo_changeuserinfo=0x7f080120;
        public static int app_images_my_myo_complaintapply=0x7f080121;
        public static int app_images_my_myo_creditenquiry=0x7f080122;
        public static int app_images_my_myo_docard=0x7f080123;
        public static int app_images_my_myo_evaluationenquiry=0x7f080124;
        public static int app_images_my_myo_feedback=0x7f080125;
        public static int app_images_my_myo_handinhand=0x7f080126;
        public static int app_images_my_myo_iosstar=0x7f080127;
        public static int app_images_my_myo_iosstaroutline=0x7f080128;
        public static int app_images_my_myo_kpienquiry=0x7f080129;
        public static int app_images_my_myo_maintenance=0x7f08012a;
        public static int app_images_my_myo_newusers=0x7f08012b;
        public static int app_images_my_myo_performanceenquiry=0x7f08012c;
        public static int app_images_my_myo_progress2=0x7f08012d;
        public static int app_images_my_myo_rose=0x7f08012e;
        public static int app_images_my_myo_serviceadjustment=0x7f08012f;
        public static int app_images_my_myo_servicecenter=0x7f080130;
        public static int app_images_my_myo_userapply=0x7f080131;
        public static int app_images_my_rightarrow1=0x7f080132;
        public static int app_images_my_setting_cleancache=0x7f080133;
        public static int app_images_my_setting_ifaceid=0x7f080134;
        public static int app_images_my_setting_ifingerprint=0x7f080135;
        public static int app_images_my_setting_password=0x7f080136;
        public static int app_images_my_setting_passwordgesture=0x7f080137;
        public static int app_images_my_setting_phone=0x7f080138;
        public static int app_images_my_setting_privacy=0x7f080139;
        public static int app_images_my_setting_pushsetting=0x7f08013a;
        public static int app_images_my_setting_removeaccount=0x7f08013b;
        public static int app_images_my_setting_security=0x7f08013c;
        public static int app_images_my_setting_useragreement=0x7f08013d;
        public static int app_images_my_setting_userprofile=0x7f08013e;
        public static int app_images_my_setting_version=0x7f08013f;
        public static int app_images_my_setting_wechat=0x7f080140;
        public static int app_images_my_signed1=0x7f080141;
        public static int app_images_ofd=0x7f080142;
        public static int app_images_opbgimage=0x7f080143;
        public static int app_images_pause=0x7f080144;
        public static int app_images_payresult=0x7f080145;
        public static int app_images_pdf=0x7f080146;
        public static int app_images_photoframe=0x7f080147;
        public static int app_images_progress=0x7f080148;
        public static int app_images_refresh=0x7f080149;
        public static int app_images_saveimage=0x7f08014a;
        public static int app_images_scan=0x7f08014b;
        public static int app_images_search=0x7f08014c;
        public static int app_images_searchbg=0x7f08014d;
        public static int app_images_service=0x7f08014e;
        public static int app_images_shop_bell=0x7f08014f;
        public static int app_images_shop_check1=0x7f080150;
        public static int app_images_shop_code_del=0x7f080151;
        public static int app_images_shop_guest=0x7f080152;
        public static int app_images_shop_rt_md_checkmark=0x7f080153;
        public static int app_images_shop_sort=0x7f080154;
        public static int app_images_shop_sort_asc=0x7f080155;
        public static int app_images_shop_sort_desc=0x7f080156;
        public static int app_images_shop_star=0x7f080157;
        public static int app_images_shop_universalbg=0x7f080158;
        public static int app_images_tabicons_bg=0x7f080159;
        public static int app_images_tabicons_cart=0x7f08015a;
        public static int app_images_tabicons_cartactive=0x7f08015b;
        public static int app_images_tabicons_community=0x7f08015c;
        public static int app_images_tabicons_communityactive=0x7f08015d;
        public static int app_images_tabicons_home=0x7f08015e;
        public static int app_images_tabicons_homeactive=0x7f08015f;
        public static int app_images_tabicons_my=0x7f080160;
        public static int app_images_tabicons_myactive=0x7f080161;
        public static int app_images_tabicons_water=0x7f080162;
        public static int app_images_tabicons_wateractive=0x7f080163;
        public static int app_images_timeline=0x7f080164;
        public static int app_images_titleimg=0x7f080165;
        public static int app_images_uppay=0x7f080166;
        public static int app_images_userlogin=0x7f080167;
        public static int app_images_wallet=0x7f080168;
        public static int app_images_wechat=0x7f080169;
        public static int app_images_wechatlogin=0x7f08016a;
        public static int app_images_wrong=0x7f08016b;
        public static int app_images_xhappcode=0x7f08016c;
        public static int launch_screen=0x7f0801b0;
        public static int node_modules_reactnavigation_elements_src_assets_backicon=0x7f0801ec;
        public static int node_modules_reactnavigation_elements_src_assets_backiconmask=0x7f0801ed;
        public static int rn_edit_text_material=0x7f0801fd;
    }
    public static final class id {
    private id() {}
        public static int demo_cloud_screen_player_container_view_normal=0x7f0900ab;
    }
    public static final class integer {
    private integer() {}
        public static int react_native_dev_server_port=0x7f0a0042;
    }
    public static final class layout {
    private layout() {}
        public static int activity_sample=0x7f0c001d;
        public static int launch_screen=0x7f0c003b;
    }
    public static final class mipmap {
    private mipmap() {}
        public static int ic_launcher=0x7f0e0000;
        public static int ic_launcher_round=0x7f0e0001;
    }
    public static final class raw {
    private raw() {}
        public static int app=0x7f100000;
        public static int jsbundle=0x7f100001;
        public static int node_modules_characterentitieshtml4_index=0x7f100003;
        public static int node_modules_characterentitieslegacy_index=0x7f100004;
        public static int node_modules_csscolorkeywords_colors=0x7f100005;
        public static int node_modules_domserializer_node_modules_entities_lib_maps_decode=0x7f100006;
        public static int node_modules_domserializer_node_modules_entities_lib_maps_entities=0x7f100007;
        public static int node_modules_domserializer_node_modules_entities_lib_maps_legacy=0x7f100008;
        public static int node_modules_domserializer_node_modules_entities_lib_maps_xml=0x7f100009;
        public static int node_modules_reactnative_package=0x7f10000a;
        public static int node_modules_stringifyentities_lib_constant_dangerous=0x7f10000b;
    }
    public static final class string {
    private string() {}
        public static int ENV=0x7f110000;
        public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E=0x7f11001d;
        public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470=0x7f11001e;
        public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034=0x7f11001f;
        public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9=0x7f110020;
        public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F=0x7f110021;
        public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8=0x7f110022;
        public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA=0x7f110023;
        public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E=0x7f110024;
        public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD=0x7f110025;
        public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35=0x7f110026;
        public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3=0x7f110027;
        public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934=0x7f110028;
        public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18=0x7f110029;
        public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536=0x7f11002a;
        public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3=0x7f11002b;
        public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136=0x7f11002c;
        public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB=0x7f11002d;
        public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38=0x7f11002e;
        public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5=0x7f11002f;
        public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B=0x7f110030;
        public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F=0x7f110031;
        public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B=0x7f110032;
        public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E=0x7f110033;
        public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544=0x7f110034;
        public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4=0x7f110035;
        public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890=0x7f110036;
        public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6=0x7f110037;
        public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98=0x7f110038;
        public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0=0x7f110039;
        public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952=0x7f11003a;
        public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD=0x7f11003b;
        public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151=0x7f11003c;
        public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB=0x7f11003d;
        public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F=0x7f11003e;
        public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68=0x7f11003f;
        public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA=0x7f110040;
        public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3=0x7f110041;
        public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B=0x7f110042;
        public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C=0x7f110043;
        public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19=0x7f110044;
        public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0=0x7f110045;
        public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865=0x7f110046;
        public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B=0x7f110047;
        public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E=0x7f110048;
        public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC=0x7f110049;
        public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D=0x7f11004a;
        public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004=0x7f11004b;
        public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666=0x7f11004c;
        public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E=0x7f11004d;
        public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5=0x7f11004e;
        public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB=0x7f11004f;
        public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19=0x7f110050;
        public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F=0x7f110051;
        public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168=0x7f110052;
        public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633=0x7f110053;
        public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D=0x7f110054;
        public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767=0x7f110055;
        public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862=0x7f110056;
        public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5=0x7f110057;
        public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E=0x7f110058;
        public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470=0x7f110059;
        public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034=0x7f11005a;
        public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9=0x7f11005b;
        public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F=0x7f11005c;
        public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8=0x7f11005d;
        public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3=0x7f11005e;
        public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E=0x7f11005f;
        public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD=0x7f110060;
        public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35=0x7f110061;
        public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3=0x7f110062;
        public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934=0x7f110063;
        public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18=0x7f110064;
        public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536=0x7f110065;
        public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3=0x7f110066;
        public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136=0x7f110067;
        public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB=0x7f110068;
        public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38=0x7f110069;
        public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5=0x7f11006a;
        public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B=0x7f11006b;
        public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F=0x7f11006c;
        public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B=0x7f11006d;
        public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E=0x7f11006e;
        public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544=0x7f11006f;
        public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4=0x7f110070;
        public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890=0x7f110071;
        public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6=0x7f110072;
        public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98=0x7f110073;
        public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0=0x7f110074;
        public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952=0x7f110075;
        public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD=0x7f110076;
        public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151=0x7f110077;
        public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB=0x7f110078;
        public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F=0x7f110079;
        public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68=0x7f11007a;
        public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA=0x7f11007b;
        public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3=0x7f11007c;
        public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B=0x7f11007d;
        public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C=0x7f11007e;
        public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19=0x7f11007f;
        public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0=0x7f110080;
        public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865=0x7f110081;
        public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B=0x7f110082;
        public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E=0x7f110083;
        public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D=0x7f110084;
        public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004=0x7f110085;
        public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666=0x7f110086;
        public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E=0x7f110087;
        public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5=0x7f110088;
        public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB=0x7f110089;
        public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19=0x7f11008a;
        public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4=0x7f11008b;
        public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168=0x7f11008c;
        public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633=0x7f11008d;
        public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D=0x7f11008e;
        public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862=0x7f11008f;
        public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5=0x7f110090;
        public static int app_name=0x7f110094;
        public static int umeng_socialize_sharetodouban=0x7f11018d;
        public static int umeng_socialize_sharetolinkin=0x7f11018e;
        public static int umeng_socialize_sharetorenren=0x7f11018f;
        public static int umeng_socialize_sharetosina=0x7f110190;
        public static int umeng_socialize_sharetotencent=0x7f110191;
        public static int umeng_socialize_sharetotwitter=0x7f110192;
    }
    public static final class style {
    private style() {}
        public static int AppTheme=0x7f12000c;
        public static int Theme_UMDefault=0x7f120288;
        public static int umeng_socialize_popup_dialog=0x7f12047e;
    }
}
