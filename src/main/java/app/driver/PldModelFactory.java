package app.driver;

import android.text.TextUtils;

import org.json.JSONObject;

public class PldModelFactory {
    public static PldBaseModel createFromJson(JSONObject jsonObject) {
        String javaHost = jsonObject.optString("hostId");//通过host的id.去获取对应的ModelCache
        String id = jsonObject.optString("key");
        int type = jsonObject.optInt("type");
        if (TextUtils.isEmpty(javaHost)) {
            return null;
        }
        PaladinHost host = HostRegistry.getInstance().getHost(javaHost);
        if (host == null) {
            return null;
        }
        PldBaseModel exits = host.getModel(id);
        if (exits != null) {
            return exits;
        }
        int modelType = type;
        PldBaseModel cellModel;

        switch (modelType) {
            case -101:
                cellModel = new HeaderModel();
                break;
            case -100:
                cellModel = new ReuseModel();
                break;
            case 0:
                //Container.
                cellModel = new ContainerViewModel();
                break;
            case 1:
                //Text.
                cellModel = new TextComponent();
                break;
            case 2:
                //image.
                cellModel = new ImageViewModel();
                break;
            case 3:
                cellModel = new PldButtonModel();
                break;
            case 8:
                //轮播类型,
                cellModel = new CarouselPageItem();
                break;
            case 9:
                //List类型,
                cellModel = new ListModel();
                break;
            case 10:
                //RefreshControl类型,
                cellModel = new RefreshModel();
                break;
            case 11:
                //scrollView类型,
                cellModel = new ScrollViewModel();
                break;
            case 14:
                //textInput类型,
                cellModel = new TextInput();
                break;
            case 15:
                cellModel = new ActivityIndicatorModel();
                break;
            case 16:
                cellModel = new AnimationModel();
                break;
            case 17:
                cellModel = new SwitchViewModel();
                break;
            case 18:
                cellModel = new RefreshHeaderComponent();
                break;
            case 19:
                cellModel = new TabMenuModel();
                break;
            case 100:
                cellModel = new CarouselComponent();
                break;
            case 101:
                //倒计时模型,
                cellModel = new CountdownModel();
                break;
            case 102:
                //验证码模型,
                cellModel = new VerifyCodeModel();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + modelType);
        }

        cellModel.fromJson(jsonObject);
        if (!TextUtils.isEmpty(id)) {
            host.putModel(id, cellModel);//放入.并注册.
        }

        return cellModel;
    }
}
