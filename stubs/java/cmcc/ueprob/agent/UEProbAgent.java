/*
 * Stand-in for the ueprob user-experience probe SDK (cmcc.ueprob.agent.UEProbAgent), which no
 * registry serves. Not the SDK: it keeps the configuration it is given and sends nothing.
 */
package cmcc.ueprob.agent;

import org.json.JSONObject;

public class UEProbAgent {

    private static JSONObject config;

    public static void InitialConfig(JSONObject json) {
        config = json;
    }
}
