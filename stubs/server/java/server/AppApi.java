/* Stand-in server part: the app's JSON API (RequestBean envelope, reply retCode/retDesc/rspBody). See StandInServers. */
package server;

import com.sun.net.httpserver.HttpExchange;

public class AppApi implements StandInServers.Api {
    @Override
    public String prefix() {
        return "/";
    }

    @Override
    public byte[] answer(HttpExchange exchange, String path, byte[] body) {
        return null;
    }
}
