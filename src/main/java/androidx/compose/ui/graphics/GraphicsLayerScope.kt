package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.PlacementScopeMarker
import androidx.compose.ui.unit.Density

/**
 * This interface can be implemented to allow custom modifiers to create effects that resemble
 * offset, scale and rotation in addition to clipping. These properties can be configured
 * on [androidx.compose.ui.Modifier.graphicsLayer]
 */
@PlacementScopeMarker
interface GraphicsLayerScope : Density {

    /**
     * Sets alpha value of this [GraphicsLayerScope]. 0.0 represents fully transparent while
     * 1.0 represents fully opaque
     */
    var alpha: Float

    /**
     * Sets the [CompositingStrategy] of this [GraphicsLayerScope]. Defaults to
     * [CompositingStrategy.Auto] when not overridden.
     */
    var compositingStrategy: CompositingStrategy
        get() = CompositingStrategy.Auto
        set(_) {}

    /**
     * Translate to be applied to the x coordinate.
     */
    var translationX: Float

    /**
     * Translate to be applied to the y coordinate.
     */
    var translationY: Float

    /**
     * Sets the camera distance for this layer.
     *
     * The camera distance affects X and Y axis rotations. This property determines how "far away"
     * the view is from the user.
     */
    var cameraDistance: Float

    /**
     * Sets the rotation (in degrees) of the view around the horizontal axis through the pivot point.
     */
    var rotationX: Float

    /**
     * Sets the degrees that the view is rotated around the vertical axis through the pivot point.
     */
    var rotationY: Float

    /**
     * Sets the degrees that the view is rotated around the pivot point.
     */
    var rotationZ: Float

    /**
     * Set the base x scale multiplied to the composable.
     */
    var scaleX: Float

    /**
     * set the base y scale multiplied to the composable.
     */
    var scaleY: Float

    /**
     * Sets the clip shape of this node. This value is ignored if [clip] is set to false.
     */
    var shape: Shape

    /**
     * When set to true, the composable is clipped to the bounds defined by [shape]
     */
    var clip: Boolean

    /**
     * A [RenderEffect] will be run on this graphics layer to modify the composition of the layer
     * post-draw.
     */
    var renderEffect: RenderEffect?
        get() = null
        set(_) {}

    /**
     * The elevation of the node in pixels. The elevation is a hint for any shadow to be drawn
     * corresponding to the visual size and shape of the node.
     */
    var shadowElevation: Float

    /**
     * The center point relative to the top left corner of the composable that is used to pivot,
     * scale and rotate the graphics layer.
     */
    var transformOrigin: TransformOrigin

    /**
     * Change the color of the ambient shadow cast by this node if [shadowElevation] is larger
     * than 0.
     */
    var ambientShadowColor: Color
        get() = Color.Black
        set(_) {}

    /**
     * Change the color of the spot shadow cast by this node if [shadowElevation]
     * is larger than 0.0f.
     */
    var spotShadowColor: Color
        get() = Color.Black
        set(_) {}

    /**
     * The size of the graphics layer.
     */
    val size: Size
        get() = Size.Unspecified
}
