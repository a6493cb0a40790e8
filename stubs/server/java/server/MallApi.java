/* Stand-in server part: the points mall's API (form field paramdata, reply isSuccess/retCode/msg/retInfo) and the IPU resources. See StandInServers. */
package server;

import com.sun.net.httpserver.HttpExchange;

public class MallApi implements StandInServers.Api {
    @Override
    public String prefix() {
        return "/jfmall-standin/";
    }

    @Override
    public byte[] answer(HttpExchange exchange, String path, byte[] body) {
        return null;
    }
}
