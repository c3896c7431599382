package d.a.c;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game engine's entity (the engine is not rebuilt): holds its children and visibility. */
public class a_2 {
	private final List<a_2> children = new ArrayList<>();
	private boolean visible = true;

	/** Attaches a child. */
	public void M(a_2 pChild) {
		children.add(pChild);
	}

	public List<a_2> getChildren() {
		return children;
	}

	/** Shows or hides this entity with its children. */
	public void h0(boolean pVisible) {
		visible = pVisible;
	}

	public boolean isVisible() {
		return visible;
	}

	/** Runs before this entity is drawn. */
	protected void d0(org.andengine.opengl.util.c_2 pGLState, d.a.b.b.a_2 pCamera) {
	}

	/** Draw pass: d0 on this entity, then its children; hidden entities are skipped whole. */
	public void draw(org.andengine.opengl.util.c_2 pGLState, d.a.b.b.a_2 pCamera) {
		if (!visible) return;
		d0(pGLState, pCamera);
		for (a_2 child : children) {
			child.draw(pGLState, pCamera);
		}
	}
}
