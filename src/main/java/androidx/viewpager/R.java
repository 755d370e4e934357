package androidx.viewpager;

public final class R {
	private R() {
	}

	public static final class attr {

		private attr() {
		}

		public static int alpha = 2130968659;

		public static int font = 2130969287;

		public static int fontProviderAuthority = 2130969289;

		public static int fontProviderCerts = 2130969290;

		public static int fontProviderFetchStrategy = 2130969292;

		public static int fontProviderFetchTimeout = 2130969293;

		public static int fontProviderPackage = 2130969294;

		public static int fontProviderQuery = 2130969295;

		public static int fontStyle = 2130969297;

		public static int fontVariationSettings = 2130969298;

		public static int fontWeight = 2130969299;

		public static int ttcIndex = 2130970611;
	}

	public static final class style {
		private style() {
		}

		public static int TextAppearance_Compat_Notification = 2131952180;

		public static int TextAppearance_Compat_Notification_Info = 2131952181;

		public static int TextAppearance_Compat_Notification_Line2 = 2131952183;

		public static int TextAppearance_Compat_Notification_Time = 2131952186;

		public static int TextAppearance_Compat_Notification_Title = 2131952188;

		public static int Widget_Compat_NotificationActionContainer = 2131952556;

		public static int Widget_Compat_NotificationActionText = 2131952557;
	}

	public static final class dimen {
		private dimen() {
		}

		public static int compat_button_inset_horizontal_material = 2131165282;

		public static int compat_button_inset_vertical_material = 2131165283;

		public static int compat_button_padding_horizontal_material = 2131165284;

		public static int compat_button_padding_vertical_material = 2131165285;

		public static int compat_control_corner_material = 2131165286;

		public static int compat_notification_large_icon_max_height = 2131165287;

		public static int compat_notification_large_icon_max_width = 2131165288;

		public static int notification_content_margin_start = 2131166209;

		public static int notification_large_icon_height = 2131166210;

		public static int notification_large_icon_width = 2131166211;

		public static int notification_main_column_padding_top = 2131166212;

		public static int notification_media_narrow_margin = 2131166213;

		public static int notification_right_icon_size = 2131166214;

		public static int notification_right_side_padding_top = 2131166215;

		public static int notification_small_icon_background_padding = 2131166216;

		public static int notification_small_icon_size_as_large = 2131166217;

		public static int notification_subtext_size = 2131166218;

		public static int notification_top_pad = 2131166219;

		public static int notification_top_pad_large_text = 2131166220;

		public static int notification_action_icon_size = 2131166206;

		public static int notification_action_text_size = 2131166207;

		public static int notification_big_circle_margin = 2131166208;
	}

	public static final class drawable {
		private drawable() {
		}

		public static int notification_action_background = 2131231818;

		public static int notification_bg = 2131231819;

		public static int notification_bg_low = 2131231820;

		public static int notification_bg_low_normal = 2131231821;

		public static int notification_bg_low_pressed = 2131231822;

		public static int notification_bg_normal = 2131231823;

		public static int notification_bg_normal_pressed = 2131231824;

		public static int notification_icon_background = 2131231825;

		public static int notification_template_icon_bg = 2131231827;

		public static int notification_template_icon_low_bg = 2131231828;

		public static int notification_tile_bg = 2131231829;

		public static int notify_panel_notification_icon_bg = 2131231830;
	}

	public static final class id {
		private id() {
		}

		public static int action_container = 2131361858;

		public static int action_divider = 2131361860;

		public static int action_image = 2131361861;

		public static int action_text = 2131361867;

		public static int actions = 2131361868;

		public static int async = 2131361919;

		public static int blocking = 2131361946;

		public static int chronometer = 2131362028;

		public static int forever = 2131362170;

		public static int icon = 2131362203;

		public static int icon_group = 2131362204;

		public static int info = 2131362226;

		public static int italic = 2131362230;

		public static int line1 = 2131362937;

		public static int line3 = 2131362938;

		public static int normal = 2131363068;

		public static int notification_background = 2131363071;

		public static int notification_main_column = 2131363072;

		public static int notification_main_column_container = 2131363073;

		public static int right_icon = 2131363195;

		public static int right_side = 2131363199;

		public static int text = 2131363388;

		public static int text2 = 2131363389;

		public static int time = 2131363410;

		public static int title = 2131363412;

		public static int tag_transition_group = 2131363382;

		public static int tag_unhandled_key_event_manager = 2131363383;

		public static int tag_unhandled_key_listeners = 2131363384;
	}

	public static final class layout {
		private layout() {
		}

		public static int notification_action = 2131558891;

		public static int notification_action_tombstone = 2131558892;

		public static int notification_template_custom_big = 2131558899;

		public static int notification_template_icon_group = 2131558900;

		public static int notification_template_part_chronometer = 2131558904;

		public static int notification_template_part_time = 2131558905;
	}

	public static final class color {
		private color() {
		}

		public static int notification_action_color_filter = 2131100482;

		public static int notification_icon_bg_color = 2131100483;

		public static int ripple_material_light = 2131100554;

		public static int secondary_text_default_material_light = 2131100556;
	}

	public static final class integer {
		private integer() {
		}

		public static int status_bar_notification_info_maxnum = 2131427397;
	}

	public static final class string {
		private string() {
		}

		public static int status_bar_notification_info_overflow = 2131886775;
	}

	public static final class styleable {
		private styleable() {
		}

		public static int[] ColorStateListItem = new int[] { 16843173, 16843551,
			 16844359, 2130968659, 2130969514 };

		public static int ColorStateListItem_alpha = 3;

		public static int ColorStateListItem_android_alpha = 1;

		public static int ColorStateListItem_android_color = 0;

		public static int ColorStateListItem_android_lStar = 2;

		public static int ColorStateListItem_lStar = 4;

		public static int[] FontFamily = new int[] { 2130969289,
			 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
			 2130969295, 2130969296 };

		public static int[] FontFamilyFont = new int[] { 16844082,
			 16844083, 16844095, 16844143, 16844144, 2130969287,
			 2130969297, 2130969298, 2130969299, 2130970611 };

		public static int FontFamilyFont_android_font = 0;

		public static int FontFamilyFont_android_fontStyle = 2;

		public static int FontFamilyFont_android_fontVariationSettings = 4;

		public static int FontFamilyFont_android_fontWeight = 1;

		public static int FontFamilyFont_android_ttcIndex = 3;

		public static int FontFamilyFont_font = 5;

		public static int FontFamilyFont_fontStyle = 6;

		public static int FontFamilyFont_fontVariationSettings = 7;

		public static int FontFamilyFont_fontWeight = 8;

		public static int FontFamilyFont_ttcIndex = 9;

		public static int FontFamily_fontProviderAuthority = 0;

		public static int FontFamily_fontProviderCerts = 1;

		public static int FontFamily_fontProviderFallbackQuery = 2;

		public static int FontFamily_fontProviderFetchStrategy = 3;

		public static int FontFamily_fontProviderFetchTimeout = 4;

		public static int FontFamily_fontProviderPackage = 5;

		public static int FontFamily_fontProviderQuery = 6;

		public static int FontFamily_fontProviderSystemFontFamily = 7;

		public static int[] GradientColor = new int[] { 16843165, 16843166,
			16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
			16844048, 16844049, 16844050, 16844051 };

		public static int[] GradientColorItem = new int[] { 16843173,  16844052 };

		public static int GradientColorItem_android_color = 0;

		public static int GradientColorItem_android_offset = 1;

		public static int GradientColor_android_centerColor = 7;

		public static int GradientColor_android_centerX = 3;

		public static int GradientColor_android_centerY = 4;

		public static int GradientColor_android_endColor = 1;

		public static int GradientColor_android_endX = 10;

		public static int GradientColor_android_endY = 11;

		public static int GradientColor_android_gradientRadius = 5;

		public static int GradientColor_android_startColor = 0;

		public static int GradientColor_android_startX = 8;

		public static int GradientColor_android_startY = 9;

		public static int GradientColor_android_tileMode = 6;

		public static int GradientColor_android_type = 2;
	}
}
