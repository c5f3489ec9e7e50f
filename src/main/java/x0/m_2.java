/* The minified build's DelegatableNode, as ui.node.ModifierLocalModifierNode extends it. */
package x0;

public interface m_2 extends androidx.compose.ui.node.DelegatableNode {
}
