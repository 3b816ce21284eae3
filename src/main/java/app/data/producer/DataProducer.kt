package app.data.producer

import app.data.DataSnapshot

/**
 * Snapshot'tan yeni veri üreten fonksiyonu tutan küçük sarmalayıcı sınıf.
 */
class DataProducer<T>(
    produceNewData: (DataSnapshot) -> T,
) {
    /**
     * Stores the constructor lambda unchanged; callers invoke it with a snapshot to build a T.
     */
    val producer: (DataSnapshot) -> T = produceNewData
}
