package d.a.f;

/** Stand-in for the game engine's start-up callbacks. */
public interface a_2 {
	/** Resources created. */
	interface a_3 {
		void a();
	}

	/** Scene created. */
	interface b_2 {
		void a(d.a.c.e.e pScene);
	}

	/** Scene populated. */
	interface c_2 {
		void a();
	}
}
