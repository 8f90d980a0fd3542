// Stand-in (stubs/) for Material Components' ShapeAppearanceModel under the name RoundedShapePath uses: corner sizes, corner treatments and edge treatments per side.
package shape;

import app.caro.util.ViewBinder;

public final class ShapeAppearanceModel {
    public EdgeTreatment topLeftCorner;
    public EdgeTreatment topRightCorner;
    public EdgeTreatment bottomRightCorner;
    public EdgeTreatment bottomLeftCorner;
    public ViewBinder topEdge;
    public ViewBinder rightEdge;
    public ViewBinder bottomEdge;
    public ViewBinder leftEdge;
    public Object topEdgeTreatment;
    public Object rightEdgeTreatment;
    public Object bottomEdgeTreatment;
    public Object leftEdgeTreatment;
}
