// Stand-in (stubs/) for Material Components' ShapeAppearanceModel: corner sizes and corner treatments per corner, and edge treatments per side.
package shape;

public final class ShapeAppearanceModel {
    public CornerSize topLeftCorner;
    public CornerSize topRightCorner;
    public CornerSize bottomRightCorner;
    public CornerSize bottomLeftCorner;
    public CornerTreatment topRightCornerTreatment;
    public CornerTreatment bottomRightCornerTreatment;
    public CornerTreatment bottomLeftCornerTreatment;
    public CornerTreatment topLeftCornerTreatment;
    public Object topEdgeTreatment;
    public Object rightEdgeTreatment;
    public Object bottomEdgeTreatment;
    public Object leftEdgeTreatment;
}
