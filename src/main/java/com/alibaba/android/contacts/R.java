package com.alibaba.android.contacts;

public final class R {
	public static final class attr {
		/**
		 * List item layout
		 */
		public static final int contactsListItemLayout=0x7f010213;
		/**
		 * List item layout
		 */
		public static final int dialogListItemLayout=0x7f010212;
		/**
		 * List layout
		 */
		public static final int dialogListLayout=0x7f010211;
		/**
		 * Background alpha
		 */
		public static final int indexBarBackgroundAlpha=0x7f010207;
		/**
		 * Background color
		 */
		public static final int indexBarBackgroundColor=0x7f010206;
		/**
		 * Text color
		 */
		public static final int indexBarTextColor=0x7f010209;
		/**
		 * Text size
		 */
		public static final int indexBarTextSize=0x7f010208;
		/**
		 * Index bar width
		 */
		public static final int indexBarWidth=0x7f01020a;
		/**
		 * Preview background alpha
		 */
		public static final int indexPreviewBackgroundAlpha=0x7f01020c;
		/**
		 * Background color
		 */
		public static final int indexPreviewBackgroundColor=0x7f01020b;
		/**
		 * Preview text size
		 */
		public static final int indexPreviewTextSize=0x7f01020d;
		/**
		 * Preview text color
		 */
		public static final int indexPreviewTextColor=0x7f01020e;
		/**
		 * Padding
		 */
		public static final int indexPreviewPadding=0x7f01020f;
		/**
		 * Radius
		 */
		public static final int indexPreviewRadius=0x7f010210;
		/**
		 * Dialog list theme
		 */
		public static final int dialogListStyle=0x7f010215;
		/**
		 * Index bar style
		 */
		public static final int indexBarStyle=0x7f010214;
	}
	public static final class layout {
		public static final int dialog_default_list=0x7f04007d;
		public static final int dialog_default_list_item=0x7f04007e;
	}
	public static final class id {
		public static final int contacts_dialog_list_item_tv=0x7f0e0006;
		public static final int contacts_dialog_list_view=0x7f0e0007;
		public static final int contacts_dialog_title_tv=0x7f0e0008;
		public static final int contacts_list_item_section_tv=0x7f0e0009;
	}
	public static final class style {
		public static final int dialogListStyle=0x7f0a0182;
		public static final int dialogListTextViewStyle=0x7f0a0183;
		public static final int indexBarStyle=0x7f0a0185;
		public static final int mainListViewStyle=0x7f0a0187;
	}
	public static final class styleable {
		public static final int[] indexBarTheme=new int[]{
			0x7f010206, 0x7f010207, 0x7f010208, 0x7f010209, 
			0x7f01020a, 0x7f01020b, 0x7f01020c, 0x7f01020d, 
			0x7f01020e, 0x7f01020f, 0x7f010210
		};
		/**
		 * <p>This symbol is the offset where the <code>com.alibaba.android.contacts:indexBarBackgroundAlpha</code>
		 * attribute's value can be found in the {@link #indexBarTheme} array.
		 * 
		 */
		public static final int indexBarTheme_indexBarBackgroundAlpha=1;
		/**
		 * <p>This symbol is the offset where the <code>com.alibaba.android.contacts:indexBarBackgroundColor</code>
		 * attribute's value can be found in the {@link #indexBarTheme} array.
		 * 
		 */
		public static final int indexBarTheme_indexBarBackgroundColor=0;
		/**
		 * <p>This symbol is the offset where the <code>com.alibaba.android.contacts:indexBarTextColor</code>
		 * attribute's value can be found in the {@link #indexBarTheme} array.
		 * 
		 */
		public static final int indexBarTheme_indexBarTextColor=3;
		/**
		 * <p>This symbol is the offset where the <code>com.alibaba.android.contacts:indexBarTextSize</code>
		 * attribute's value can be found in the {@link #indexBarTheme} array.
		 * 
		 */
		public static final int indexBarTheme_indexBarTextSize=2;
		/**
		 * <p>This symbol is the offset where the <code>com.alibaba.android.contacts:indexBarWidth</code>
		 * attribute's value can be found in the {@link #indexBarTheme} array.
		 * 
		 */
		public static final int indexBarTheme_indexBarWidth=4;
		/**
		 * <p>This symbol is the offset where the <code>com.alibaba.android.contacts:indexPreviewBackgroundAlpha</code>
		 * attribute's value can be found in the {@link #indexBarTheme} array.
		 * 
		 */
		public static final int indexBarTheme_indexPreviewBackgroundAlpha=6;
		/**
		 * <p>This symbol is the offset where the <code>com.alibaba.android.contacts:indexPreviewBackgroundColor</code>
		 * attribute's value can be found in the {@link #indexBarTheme} array.
		 * 
		 */
		public static final int indexBarTheme_indexPreviewBackgroundColor=5;
		/**
		 * <p>This symbol is the offset where the <code>com.alibaba.android.contacts:indexPreviewPadding</code>
		 * attribute's value can be found in the {@link #indexBarTheme} array.
		 * 
		 */
		public static final int indexBarTheme_indexPreviewPadding=9;
		/**
		 * <p>This symbol is the offset where the <code>com.alibaba.android.contacts:indexPreviewRadius</code>
		 * attribute's value can be found in the {@link #indexBarTheme} array.
		 * 
		 */
		public static final int indexBarTheme_indexPreviewRadius=10;
		/**
		 * <p>This symbol is the offset where the <code>com.alibaba.android.contacts:indexPreviewTextColor</code>
		 * attribute's value can be found in the {@link #indexBarTheme} array.
		 * 
		 */
		public static final int indexBarTheme_indexPreviewTextColor=8;
		/**
		 * <p>This symbol is the offset where the <code>com.alibaba.android.contacts:indexPreviewTextSize</code>
		 * attribute's value can be found in the {@link #indexBarTheme} array.
		 * 
		 */
		public static final int indexBarTheme_indexPreviewTextSize=7;
		public static final int[] listDialogTheme=new int[]{
			0x7f010211, 0x7f010212
		};
		/**
		 * <p>This symbol is the offset where the <code>com.alibaba.android.contacts:dialogListLayout</code>
		 * attribute's value can be found in the {@link #listDialogTheme} array.
		 * 
		 */
		public static final int listDialogTheme_dialogListLayout=0;
		/**
		 * <p>This symbol is the offset where the <code>com.alibaba.android.contacts:dialogListItemLayout</code>
		 * attribute's value can be found in the {@link #listDialogTheme} array.
		 * 
		 */
		public static final int listDialogTheme_dialogListItemLayout=1;
		public static final int[] mainListTheme=new int[]{
			0x7f010213, 0x7f010214, 0x7f010215
		};
		/**
		 * <p>This symbol is the offset where the <code>com.alibaba.android.contacts:contactsListItemLayout</code>
		 * attribute's value can be found in the {@link #mainListTheme} array.
		 * 
		 */
		public static final int mainListTheme_contactsListItemLayout=0;
		/**
		 * <p>This symbol is the offset where the <code>com.alibaba.android.contacts:dialogListStyle</code>
		 * attribute's value can be found in the {@link #mainListTheme} array.
		 * 
		 */
		public static final int mainListTheme_dialogListStyle=2;
		/**
		 * <p>This symbol is the offset where the <code>com.alibaba.android.contacts:indexBarStyle</code>
		 * attribute's value can be found in the {@link #mainListTheme} array.
		 * 
		 */
		public static final int mainListTheme_indexBarStyle=1;
	};
}
