/*
 * Reads name/value pairs from the classpath resource assets/jfmall_config.xml into a static map
 * and serves them by key through a lazily created singleton. The first getInstance call parses the
 * file, passing each value through followServer, before it publishes the instance. Values are
 * fixed from then on, so the server system property must be set before that first call. Absent
 * keys return null.
 */
package com.valvalio.ech.jfmall.ipu.util;

import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AppConfig{
    
    /**
     * Volatile, so a thread that passes the unlocked null test in getInstance also sees the map
     * that loadConfig filled before the instance was assigned.
     */
    private static volatile AppConfig instance = null;
    private static Map<String,String> values = new HashMap<String,String>();
    
    private AppConfig() {
        // private construct
    }
    
    private static void loadConfig(){
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder;
        try
        {
            builder = builderFactory.newDocumentBuilder();
            // A missing resource or malformed XML throws here and is caught below, which leaves
            // the map empty.
            Document doc = builder.parse(AppConfig.class.getClassLoader().getResourceAsStream("assets/jfmall_config.xml"));
            Element root = doc.getDocumentElement();
            NodeList nodeList = root.getElementsByTagName("config");
            for(int i = 0; i < nodeList.getLength(); ++i){
                Node node = nodeList.item(i);
                if(node.getNodeType() == Node.ELEMENT_NODE){
                    // An element that has attributes but no name or value attribute throws a
                    // NullPointerException inside the try, which ends the loop and keeps only the
                    // entries read so far.
                    if (node.getAttributes().getLength() > 0){
                        String name = node.getAttributes().getNamedItem("name").getNodeValue();
                        String value = node.getAttributes().getNamedItem("value").getNodeValue();
                        // A repeated name keeps the value of its last element.
                        values.put(name, followServer(value));
                    } 
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    
    public static AppConfig getInstance() {
        if(instance == null) {
            synchronized (AppConfig.class) {
                // The second check inside the lock stops two racing threads from both loading the
                // file.
                if (instance == null) {
                    loadConfig();
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }
    
    public String get(String name){
       String value = values.get(name);
       if(value == null){
           return null;
       }else{
           return value;
       }
    }
    
    /**
     * Where the system property mc10086.server is set, a url's scheme and host are replaced by it.
     */
    public static String followServer(String url) {
        String server = System.getProperty("mc10086.server");
        int host = url == null ? -1 : url.indexOf("://");
        if (server == null || host < 0)
            return url;
        int path = url.indexOf('/', host + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }

    public String getAppPath(){
        return values.get("app_path");
     }
    
    public String getRequestHost(){
        return values.get("request_host");
     }
    public String getResVersionHost(){
        return values.get("res_version_host");
     }
}
