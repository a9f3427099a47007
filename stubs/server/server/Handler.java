// Server stand-in for the app's back-end: one endpoint's work.
package server;

public interface Handler { Object handle(Req r) throws Exception; }
