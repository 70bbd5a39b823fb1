package com.github.glomadrian.velocimeterlibrary;

public final class R {
	public static final class attr {
		public static final int bottom_velocimeter_color = 0x7f0101f8;
		public static final int digital_number_blur_color = 0x7f0101fd;
		public static final int digital_number_color = 0x7f0101fc;
		public static final int external_progress_color = 0x7f0101f6;
		public static final int inside_progress_color = 0x7f0101f5;
		public static final int internal_velocimeter_color = 0x7f0101f9;
		public static final int max = 0x7f0101fe;
		public static final int needle_blur_color = 0x7f0101fb;
		public static final int needle_color = 0x7f0101fa;
		public static final int progress_blur_color = 0x7f0101f7;
		public static final int show_bottom_bar = 0x7f010200;
		public static final int units = 0x7f0101ff;
	}
	public static final class string {
		public static final int app_name = 0x7f07004b;
	}
	public static final class styleable {
		public static final int[] VelocimeterView = {
			0x7f0101f5, 0x7f0101f6, 0x7f0101f7, 0x7f0101f8,
			0x7f0101f9, 0x7f0101fa, 0x7f0101fb, 0x7f0101fc,
			0x7f0101fd, 0x7f0101fe, 0x7f0101ff, 0x7f010200
		};
		public static final int VelocimeterView_bottom_velocimeter_color = 3;
		public static final int VelocimeterView_digital_number_blur_color = 8;
		public static final int VelocimeterView_digital_number_color = 7;
		public static final int VelocimeterView_external_progress_color = 1;
		public static final int VelocimeterView_inside_progress_color = 0;
		public static final int VelocimeterView_internal_velocimeter_color = 4;
		public static final int VelocimeterView_max = 9;
		public static final int VelocimeterView_needle_blur_color = 6;
		public static final int VelocimeterView_needle_color = 5;
		public static final int VelocimeterView_progress_blur_color = 2;
		public static final int VelocimeterView_show_bottom_bar = 11;
		public static final int VelocimeterView_units = 10;
	}
}
