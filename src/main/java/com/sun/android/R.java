package com.sun.android;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int black=0x7f020002;
        public static final int icon=0x7f020001;
    }

    public static final class id {
    	public static final int Choice =0x7f050008; //选择器
    	public static final int ad_container=0x7f050000;//ad 容器
		public static final int change = 0x7f050007;//转换按钮
		public static final int edittext1=0x7f050002;//文本编辑框1
		public static final int edittext2=0x7f050004;//文本编辑框2
		public static final int edittext3=0x7f050006;//文本编辑框3
		public static final int item1=0x7f050001; //显示第一个文本编辑框的简称
		public static final int item2=0x7f050003; //显示第二个文本编辑框的简称
		public static final int item3=0x7f050005; //显示第三个文本编辑框的简称
		public static final int test=0x7f050009;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
          public static final int app_name=0x7f040001;
          public static final int change_btn=0x7f040005;
          public static final int hello=0x7f040000;
          public static final int length_meter=0x7f040002;
          public static final int length_mile=0x7f040003;
          public static final int length_seamile=0x7f040004;
      }


}
