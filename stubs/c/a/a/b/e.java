package c.a.a.b;

/** Stand-in for the consent SDK (a consent service is not rebuilt):  a form error, made when a form fails to load. */
public class e {
}
