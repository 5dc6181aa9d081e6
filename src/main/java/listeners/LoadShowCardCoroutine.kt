package listeners

/** The investigation search's banner: loaded as the drug search's is. */
typealias LoadShowCardCoroutine = BannerLoader
