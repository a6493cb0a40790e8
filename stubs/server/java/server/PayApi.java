/* Stand-in server part: the payment plug-in's API (POST .../CCLIIPS{1,3}/<code>.dor, XML replies). See StandInServers. */
package server;

import com.sun.net.httpserver.HttpExchange;

public class PayApi implements StandInServers.Api {
    @Override
    public String prefix() {
        return "/CCLIIPS";
    }

    @Override
    public byte[] answer(HttpExchange exchange, String path, byte[] body) {
        return null;
    }
}
