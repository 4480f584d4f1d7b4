package platform;

/**
 * Options the platform is started with.
 */
public abstract class InitConfig {
}
