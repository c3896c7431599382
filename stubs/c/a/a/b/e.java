package c.a.a.b;

/** Stand-in for the consent SDK (a consent service is not rebuilt):  a form error; the stand-in never fails, so it makes none. */
public class e {
}
