/* Stand-in server part: the older generation's businesses, reached through the libjni stand-in (jni.ShadowUserface). See StandInServers. */
package server;

import com.sun.net.httpserver.HttpExchange;

public class OldApi implements StandInServers.Api {
    @Override
    public String prefix() {
        return "/jni/";
    }

    @Override
    public byte[] answer(HttpExchange exchange, String path, byte[] body) {
        return null;
    }
}
