// Stand-in for Glide's R8-renamed engine settings (engineconfig.EngineSettings).
package engineconfig;

public class EngineSettings {
}
