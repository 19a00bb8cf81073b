package app.driver;

public class DecodeState2 {
    public int first;
    public int second;
    // The same loop state under the names ResponseInterceptor uses; shape only, nothing decodes here.
    public int high;
    public int low;
    // The same loop state under the names TopUpWebViewActivity uses; shape only, nothing decodes here.
    public int count;
    public int index;
    // The same loop state under the names OnboardingActivity uses; shape only, nothing decodes here.
    public int size;
    public int counter;
    // The same loop state under the names DriveRouteSDKActivity uses; shape only, nothing decodes here.
    public int length;
    public int position;

}
