/*
 * Empty placeholder class in the stub package, declaring nothing.
 */
package app.stub;

public class PwdModel {}
