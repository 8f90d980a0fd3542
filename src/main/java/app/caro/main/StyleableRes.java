/*
 * Describes the CustomTextView attribute set: the array holds attribute ids and each
 * CustomTextView_ int indexes it, so CustomTextView_strokeWidth = 4 selects the fifth entry,
 * 2130773054.
 */
package app.caro.main;

public abstract class StyleableRes {
    public static int CustomTextView_outerShadowRadius;
    public static int CustomTextView_strokeColor;
    public static int CustomTextView_strokeJoinStyle;
    public static int CustomTextView_strokeMiter;
    public static int CustomTextView_strokeWidth;
    public static int[] CustomTextView;

    static {
        CustomTextView = new int[]{2130772878, 2130773051, 2130773052, 2130773053, 2130773054};
        CustomTextView_strokeColor = 1;
        CustomTextView_strokeJoinStyle = 2;
        CustomTextView_strokeMiter = 3;
        CustomTextView_strokeWidth = 4;
        CustomTextView_outerShadowRadius = 0;
    }
}
