/*
 * Integer codes for paper sizes, held as constants with no methods. The base codes run from 0 to
 * 56. A second block runs from 100 to 156 and repeats each base size with a T suffix, where each T
 * code is its base code plus 100. Values 57 to 99 are unassigned, so for every code shown, code /
 * 100 picks the block and code % 100 picks the size.
 */
package jp.co.velralio.dip.opt.net.rdh;

public class RdhPaperType {
	/**
	 * Zero is the no-paper code. Its counterpart at 100 is PAPER_CODE_NO_SIZE rather than a T
	 * variant.
	 */
	public static final int PAPER_CODE_NO_PAPER = 0;
	/**
	 * The A-series codes run in order from A0 = 1 to A7 = 8, so A(n) equals n + 1.
	 */
	public static final int PAPER_CODE_A0 = 1;
	public static final int PAPER_CODE_A1 = 2;
	public static final int PAPER_CODE_A2 = 3;
	public static final int PAPER_CODE_A3 = 4;
	public static final int PAPER_CODE_A4 = 5;
	public static final int PAPER_CODE_A5 = 6;
	public static final int PAPER_CODE_A6 = 7;
	public static final int PAPER_CODE_A7 = 8;
	/**
	 * The B-series codes follow straight on from B0 = 9 to B7 = 16, so B(n) equals n + 9.
	 */
	public static final int PAPER_CODE_B0 = 9;
	public static final int PAPER_CODE_B1 = 10;
	public static final int PAPER_CODE_B2 = 11;
	public static final int PAPER_CODE_B3 = 12;
	public static final int PAPER_CODE_B4 = 13;
	public static final int PAPER_CODE_B5 = 14;
	public static final int PAPER_CODE_B6 = 15;
	public static final int PAPER_CODE_B7 = 16;
	/**
	 * WMAIL and MAIL close the first unbroken run at 17 and 18.
	 */
	public static final int PAPER_CODE_WMAIL = 17;
	public static final int PAPER_CODE_MAIL = 18;

	/**
	 * Codes 19 to 22 continue the numbering with no gap.
	 */
	public static final int PAPER_CODE_LINE1 = 19;
	public static final int PAPER_CODE_LINE2 = 20;
	public static final int PAPER_CODE_LIB6 = 21;
	public static final int PAPER_CODE_LIB8 = 22;

	/**
	 * The three sizes named by their figures take codes 23 to 25.
	 */
	public static final int PAPER_CODE_210x170 = 23;
	public static final int PAPER_CODE_210x182 = 24;
	public static final int PAPER_CODE_267x388 = 25;

	/**
	 * FREEmm has its own code, 26, and its T variant is 126.
	 */
	public static final int PAPER_CODE_FREEmm = 26;

	/**
	 * Codes 27 to 51 form one unbroken run, and each one's T variant sits exactly 100 higher.
	 */
	public static final int PAPER_CODE_DLT = 27;
	public static final int PAPER_CODE_11x14 = 28;
	public static final int PAPER_CODE_10x15 = 29;
	public static final int PAPER_CODE_10x14 = 30;
	public static final int PAPER_CODE_LG = 31;
	public static final int PAPER_CODE_FOOLSCAP = 32;
	public static final int PAPER_CODE_F4 = 33;
	public static final int PAPER_CODE_LT = 34;
	public static final int PAPER_CODE_8Qx14 = 35;
	public static final int PAPER_CODE_FOLIO = 36;
	public static final int PAPER_CODE_F = 37;
	public static final int PAPER_CODE_GL = 38;
	public static final int PAPER_CODE_GT = 39;
	public static final int PAPER_CODE_UK = 40;
	public static final int PAPER_CODE_HLT = 41;
	public static final int PAPER_CODE_EXECTIVE = 42;
	public static final int PAPER_CODE_17x22 = 43;
	public static final int PAPER_CODE_12x18 = 44;
	public static final int PAPER_CODE_12x14H = 45;
	public static final int PAPER_CODE_11x15 = 46;
	public static final int PAPER_CODE_9Hx11 = 47;
	public static final int PAPER_CODE_8Hx12 = 48;
	public static final int PAPER_CODE_13x19 = 49;
	public static final int PAPER_CODE_8KAI = 50;
	public static final int PAPER_CODE_16KAI = 51;

	/**
	 * This is the last base group, 52 to 56, and DL = 56 is the highest base code.
	 */
	public static final int PAPER_CODE_COM10 = 52;
	public static final int PAPER_CODE_MONARCH = 53;
	public static final int PAPER_CODE_C5 = 54;
	public static final int PAPER_CODE_C6 = 55;
	public static final int PAPER_CODE_DL = 56;

	/**
	 * 100 starts the second block, so any code below 100 is a base size.
	 */
	public static final int PAPER_CODE_NO_SIZE = 100;

	/**
	 * Worked example: A4 is 5, so A4T is 5 + 100 = 105, and the same offset holds for every pair.
	 */
	public static final int PAPER_CODE_A0T = 101;
	public static final int PAPER_CODE_A1T = 102;
	public static final int PAPER_CODE_A2T = 103;
	public static final int PAPER_CODE_A3T = 104;
	public static final int PAPER_CODE_A4T = 105;
	public static final int PAPER_CODE_A5T = 106;
	public static final int PAPER_CODE_A6T = 107;
	public static final int PAPER_CODE_A7T = 108;
	public static final int PAPER_CODE_B0T = 109;
	public static final int PAPER_CODE_B1T = 110;
	public static final int PAPER_CODE_B2T = 111;
	public static final int PAPER_CODE_B3T = 112;
	public static final int PAPER_CODE_B4T = 113;
	public static final int PAPER_CODE_B5T = 114;
	public static final int PAPER_CODE_B6T = 115;
	public static final int PAPER_CODE_B7T = 116;
	public static final int PAPER_CODE_WMAILT = 117;
	public static final int PAPER_CODE_MAILT = 118;

	public static final int PAPER_CODE_LINE1T = 119;
	public static final int PAPER_CODE_LINE2T = 120;
	public static final int PAPER_CODE_LIB6T = 121;
	public static final int PAPER_CODE_LIB8T = 122;

	public static final int PAPER_CODE_210x170T = 123;
	public static final int PAPER_CODE_210x182T = 124;
	public static final int PAPER_CODE_267x388T = 125;

	public static final int PAPER_CODE_FREEmmT = 126;

	public static final int PAPER_CODE_DLTT = 127;
	public static final int PAPER_CODE_11x14T = 128;
	public static final int PAPER_CODE_10x15T = 129;
	public static final int PAPER_CODE_10x14T = 130;
	public static final int PAPER_CODE_LGT = 131;
	public static final int PAPER_CODE_FOOLSCAPT = 132;
	public static final int PAPER_CODE_F4T = 133;
	public static final int PAPER_CODE_LTT = 134;
	public static final int PAPER_CODE_8Qx14T = 135;
	public static final int PAPER_CODE_FOLIOT = 136;
	public static final int PAPER_CODE_FT = 137;
	public static final int PAPER_CODE_GLT = 138;
	public static final int PAPER_CODE_GTT = 139;
	public static final int PAPER_CODE_UKT = 140;
	public static final int PAPER_CODE_HLTT = 141;
	public static final int PAPER_CODE_EXECTIVET = 142;
	public static final int PAPER_CODE_17x22T = 143;
	public static final int PAPER_CODE_12x18T = 144;
	public static final int PAPER_CODE_12x14HT = 145;
	public static final int PAPER_CODE_11x15T = 146;
	public static final int PAPER_CODE_9Hx11T = 147;
	public static final int PAPER_CODE_8Hx12T = 148;
	public static final int PAPER_CODE_13x19T = 149;
	public static final int PAPER_CODE_8KAIT = 150;
	public static final int PAPER_CODE_16KAIT = 151;

	public static final int PAPER_CODE_COM10T = 152;
	public static final int PAPER_CODE_MONARCHT = 153;
	public static final int PAPER_CODE_C5T = 154;
	public static final int PAPER_CODE_C6T = 155;
	/**
	 * This name has an underscore before T, unlike the others, but its value 156 still equals DL
	 * (56) + 100.
	 */
	public static final int PAPER_CODE_DL_T = 156;
}
