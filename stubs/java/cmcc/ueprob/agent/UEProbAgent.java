/*
 * Stand-in for the operator's UE probe agent (an analytics service that can't be reached here; no
 * registry serves it). It keeps the configuration it is given and sends nothing.
 */
package cmcc.ueprob.agent;

import org.json.JSONObject;

public class UEProbAgent {

    private static JSONObject config;

    public static void InitialConfig(JSONObject configuration) {
        config = configuration;
    }
}
