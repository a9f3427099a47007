// Stand-in for rxhttp's rxhttp.IAwait (liujingxing/rxhttp 2.x): a request that runs when awaited.
package rxhttp

interface IAwait<T> {
    suspend fun await(): T
}
