package app.net.request.spec;

/**
 * @Description 请求描述
 * <ul>
 * <li>包含接口名称{@link #action()}、服务名称{@link #serviceName()}等信息；</li>
 * <li>包含请求缓存的配置{@link #cacheOptions()}</li>
 * </ul>
 */
public interface RequestSpec {

    String action();

    String serviceName();

    int cacheOptions();

}
