package unnamed


// Lambda suspensa: le a contagem, emite o item e, se pedido, registra a emissao.
class StatusUpdateCoroutine(
    val counter: IntHolder,
    val retrier: Retrier,
    val item: Any?,
    val shouldRecord: Boolean
) : suspend (SecureFileWriter) -> Unit {

    override suspend fun invoke(writer: SecureFileWriter) {
        // The count is read before writing, so the record holds the value from before this
        // emission.
        counter.value = (retrier.countAsync().await() as Number).toInt()
        writer.writeToFile(item)
        if (shouldRecord) {
            // A record is added only when shouldRecord is true; it keeps the item's hash code with
            // the count.
            retrier.history.add(ProgressState(item, item.hashCode(), counter.value))
        }
    }
}
