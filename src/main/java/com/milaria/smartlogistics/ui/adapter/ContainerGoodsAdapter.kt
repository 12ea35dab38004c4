/*
 * Shows a list of goods as rows with add and minus buttons that let the user pick a quantity of
 * each item, capped at its stock. The picked quantities live in selectGoods, one list shared by
 * every row and matched by goods id. bind reads that list, so a recycled row redraws the count for
 * whichever item it now shows. Each click changes the entry, updates that row's views directly,
 * then calculateGoods totals all entries and passes the item count and price sum to callback.
 */
package com.milaria.smartlogistics.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.ContainerGoodsCheckVo
import com.milaria.smartlogistics.data.model.CounterGoodsInfoVo
import com.milaria.smartlogistics.databinding.ItemContainerGoodsBinding
import com.milaria.smartlogistics.utils.singleClick

class ContainerGoodsAdapter(
    val context: Context,
    val data: List<CounterGoodsInfoVo>
) : RecyclerView.Adapter<ContainerGoodsAdapter.ContainerGoodsHolder>() {

    /**
     * Receives the new totals after every add or minus click; while it is null, the totals are
     * computed and dropped.
     */
    var callback: Callback? = null

    /**
     * Holds only entries whose number is above zero: an entry is added when it goes from 0 to 1
     * and removed when it returns to 0.
     */
    private val selectGoods: MutableList<ContainerGoodsCheckVo> by lazy { ArrayList() }

    interface Callback {
        fun onGoodsChange(number: Int, price: Double)
    }

    inner class ContainerGoodsHolder(val viewBinding: ItemContainerGoodsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(counterGoodsVo: CounterGoodsInfoVo) {
            //找到当前商品的选择对象缓存。
            val current = selectGoods.firstOrNull { it.goodsId == counterGoodsVo.id }
            // An entry exists only with a count of at least 1, so this branch shows the count, and
            // add stays enabled until the count equals stock.
            if (current != null) {
                viewBinding.btnAddGoods.isEnabled = current.number != counterGoodsVo.stock
                viewBinding.btnMinusGoods.visibility =
                    if (current.number == 0) View.GONE else View.VISIBLE
                viewBinding.tvGoodsNumber.visibility = View.VISIBLE
                viewBinding.tvGoodsNumber.text = current.number.toString()
            } else {
                // With no selection, a null stock counts as 0, so add is disabled for items with
                // no stock.
                viewBinding.btnAddGoods.isEnabled = (counterGoodsVo.stock ?: 0) > 0
                viewBinding.btnMinusGoods.visibility = View.GONE
                viewBinding.tvGoodsNumber.visibility = View.GONE
                viewBinding.tvGoodsNumber.text = "0"
            }

            viewBinding.ivGoodsCover.load(counterGoodsVo.goodsImg) {
                crossfade(true)
                placeholder(R.mipmap.img_placeholder)
                error(R.mipmap.img_placeholder)
            }

            viewBinding.tvGoodsName.text = counterGoodsVo.goodsName
            viewBinding.tvGoodsPrice.text = "¥${counterGoodsVo.price}"
            viewBinding.tvGoodsInStock.text = "库存：${counterGoodsVo.stock}"

            viewBinding.btnAddGoods.singleClick {
                val vo = selectGoods.firstOrNull { it.goodsId == counterGoodsVo.id }
                    ?: ContainerGoodsCheckVo(
                        goodsId = counterGoodsVo.id,
                        price = counterGoodsVo.price,
                        number = 0
                    )
                // A count of 0 means the entry was just created, so it is added to the list only
                // once, before it is incremented.
                if (vo.number == 0) {
                    selectGoods.add(vo)
                }
                vo.number += 1
                viewBinding.btnAddGoods.isEnabled = vo.number != counterGoodsVo.stock
                viewBinding.btnMinusGoods.visibility = View.VISIBLE
                viewBinding.tvGoodsNumber.visibility = View.VISIBLE
                viewBinding.tvGoodsNumber.text = vo.number.toString()

                calculateGoods()
            }

            viewBinding.btnMinusGoods.singleClick {
                // Relies on minus being visible only while an entry exists; first throws if none
                // matches.
                val vo = selectGoods.first { it.goodsId == counterGoodsVo.id }
                vo.number -= 1
                // Removing at 0 keeps the list free of empty entries, so getSelectGoodsSize counts
                // only goods that are picked.
                if (vo.number == 0) {
                    selectGoods.remove(vo)
                    viewBinding.btnMinusGoods.visibility = View.GONE
                    viewBinding.tvGoodsNumber.visibility = View.GONE
                }
                viewBinding.btnAddGoods.isEnabled = vo.number != counterGoodsVo.stock

                viewBinding.tvGoodsNumber.text = vo.number.toString()
                calculateGoods()

            }

        }
    }

    /**
     * Neither notifies the adapter nor calls callback, so rows keep showing their old counts until
     * they are bound again.
     */
    fun clearSelectGoods() {
        selectGoods.clear()
    }

    fun getSelectGoodsSize(): Int = selectGoods.size

    /**
     * Sums every entry, counting a null price as 0.0. For example, 2 at 2.5 plus 1 at 10.0 reports
     * (3, 15.0).
     */
    private fun calculateGoods() {
        var num = 0
        var sum = 0.0
        selectGoods.forEach {
            num += it.number
            sum += (it.number.toDouble() * (it.price ?: 0.0))
        }

        callback?.onGoodsChange(num, sum)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerGoodsHolder =
        ContainerGoodsHolder(
            ItemContainerGoodsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ContainerGoodsHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
