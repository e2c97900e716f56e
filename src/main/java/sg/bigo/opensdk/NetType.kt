package sg.bigo.opensdk

/*
  NetworkType  =  0.没网络;  1,wifi;  2,2g;  3,3g;  4,4g;  5,5g;  255,未知
 */
enum class NetType(val type: Short) {
    Unavailable(0),
    Wifi(1),
    _2G(2),
    _3G(3),
    _4G(4),
    _5G(5),
    /**
     * Its code is 255 while its ordinal is 6; use type, not ordinal.
     */
    UnKnow(255)
}
