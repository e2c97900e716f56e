package com.zaltenex.newclass.order;

/**
 * An accessory (package goods or proxy-sign service) view on the order confirm page, told how its
 * cart request ended.
 */
public interface IPackageViewListener {

    void onAddPairToCartSuccess();

    void onAddPairToCartFailure();

    void onAddApplyToCartSuccess();

    void onAddApplyToCartFailure();

    /**
     * @param detailEmpty true when the deleted entry left no cart detail behind
     */
    void setOnDelCartDetailSuccess(boolean detailEmpty);

    /**
     * detailEmpty has the same meaning as in setOnDelCartDetailSuccess, though here the delete
     * failed.
     */
    void setOnDelCartDetailFailure(boolean detailEmpty);
}
