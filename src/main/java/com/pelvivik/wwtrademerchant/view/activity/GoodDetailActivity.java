/*
 * Screen for adding a shop product or viewing, saving, shelving and deleting an existing one; a
 * flag of "add" selects add mode and any other value selects edit mode. initView creates the
 * presenter and requests the product. Its "getProduct" success stores mData and calls initData,
 * which builds the picture strip and either fills the fields or wires the add-mode pickers. In add
 * mode, tapping a field fetches first-level categories, second-level categories or market products
 * in turn, and each list is shown in a bottom dialog whose pick comes back to clickList. Server
 * replies arrive in onSuccess, keyed by tag.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.api.AddProductsCallback;
import app.api.DeleteProductsCallback;
import app.api.MarketProductsCallback;
import app.api.ProductPresenter;
import app.api.UpdateProductsCallback;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.net.ShopApi;
import app.ui.DebounceClickListener;
import app.util.ActivityStack;
import app.util.ToastUtils;
import app.view.ProductView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.adapter.GoodsItemPicAdapter;
import com.pelvivik.wwtrademerchant.base.BaseMvpActivity;
import com.pelvivik.wwtrademerchant.bean.GoodBean;
import com.pelvivik.wwtrademerchant.bean.GoodsBean;
import com.pelvivik.wwtrademerchant.bean.PictureBean;
import com.pelvivik.wwtrademerchant.bean.ShopCategories;
import com.pelvivik.wwtrademerchant.dialog.MyBottomDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/activity/GoodDetailActivity")
public class GoodDetailActivity extends BaseMvpActivity<ProductPresenter> implements ProductView, View.OnClickListener,MyBottomDialog.ListClickListener {
    @BindView(R.id.image_back)
    public ImageView imageBack;

    @BindView(R.id.et_product_spec)
    public EditText etProductSpec;
    @BindView(R.id.et_product_description)
    public EditText etProductDescription;
    @BindView(R.id.et_product_price)
    public EditText etProductPrice;
    @BindView(R.id.et_product_stock)
    public EditText etProductStock;



    @BindView(R.id.tv_product_id)
    public TextView tvProductId;
    @BindView(R.id.tv_parent_id)
    public TextView tvParentId;
    @BindView(R.id.tv_product_name)
    public TextView tvProductName;
    /**
     * Filled by the generated injector from the "data" extra; update, up, down and delete take the
     * product id from here, not from mData.
     */
    @Autowired
    public GoodsBean.Data data;
    /**
     * "add" selects add mode; any other value selects edit mode. initView calls equals on it, so
     * it must be set before initView runs.
     */
    @Autowired
    public String flag;

    @BindView(R.id.tv_show)
    public TextView tvShow;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.viewTwo)
    public View viewTwo;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;


    @BindView(R.id.ll_product_status)
    public LinearLayout llProductStatus;
    @BindView(R.id.tv_product_status)
    public TextView tvProductStatus;
    @BindView(R.id.btn_one)
    public Button btnOne;
    @BindView(R.id.btn_two)
    public Button btnTwo;






    private GoodsItemPicAdapter goodsItemPicAdapter;

    /**
     * Its view is set to this activity in initView, and requests go out only while isViewAttached
     * reports true.
     */
    private ProductPresenter goodsPresenter;

    /**
     * Each bean list has a name list that matches it position by position, so a dialog position
     * picks the matching bean in clickList.
     */
    private ArrayList<ShopCategories> parentShopCate = new ArrayList<>();
    private ArrayList<String> parentName = new ArrayList<>();
    private ArrayList<ShopCategories> childShopCate = new ArrayList<>();
    private ArrayList<String> childName = new ArrayList<>();
    private ArrayList<GoodBean> goods = new ArrayList<>();
    private ArrayList<String> goodsName = new ArrayList<>();
    /**
     * One entry per picture of the current product, each with its own selected flag.
     */
    private ArrayList<PictureBean> images = new ArrayList<>();
    /**
     * Positions of the selected pictures, kept as strings; this list is sent as the images field
     * and counted in the picture counter.
     */
    private ArrayList<String> index = new ArrayList<>();
    /**
     * Picture numbers read from mData.checked_images, used only to mark which pictures start out
     * selected.
     */
    private ArrayList<Integer> checks = new ArrayList<>();


    /**
     * Chooses which list a "categories" reply fills: true for the first level, false for the
     * second.
     */
    private boolean isParent = true;

    private MyBottomDialog myBottomDialog;
    /**
     * Server copy loaded by getProduct; it fills the edit-mode fields, and the buttons use its
     * status once it has loaded.
     */
    private GoodsBean.Data mData;
    /**
     * A value of -1 means nothing has been picked yet; a first-level pick resets childId and
     * goodsId to -1.
     */
    private int parentId=-1;
    private int childId=-1;
    private int goodsId=-1;
    /**
     * Which field the open dialog serves: 1 first-level category, 2 second-level category, 3
     * product. It starts at -1.
     */
    private int goodsFlag =-1;
    /**
     * Direction of the last shelf request, read in onSuccess when the "shelvesAndOff" reply
     * arrives.
     */
    private boolean isUp = false;
    /**
     * Denominator of the picture counter: the number of pictures the current product has.
     */
    private int maxImageSize =0;

    @Override
    public void onError(String msg) {
        showNormalDialog(msg,true,false);
    }

    @Override
    public void onSuccess(String data, String tag) {
        if ("categories".equals(tag)){

            // The first-level list preloaded in add mode is only cached; one asked for by a tap on
            // the field (goodsFlag 1) opens the dialog. The second-level list opens the dialog as
            // soon as it arrives.
            if (isParent){
                // parentName is rebuilt in the same order, so position i of the dialog maps to
                // parentShopCate.get(i).
                parentShopCate = new Gson().fromJson(data,new TypeToken<List<ShopCategories>>() {}.getType());
                parentName.clear();
                for (int i=0;i<parentShopCate.size();i++){
                    parentName.add(parentShopCate.get(i).getProduct_category_name());
                }
                if (parentName.size()==0){
                    ToastUtils.show("没有一级分类，请通知市场管理员添加");
                }else if (goodsFlag==1){
                    showBottomDialog(parentName);
                }
            }else{
                childShopCate=new Gson().fromJson(data,new TypeToken<List<ShopCategories>>() {}.getType());
                childName.clear();
                for (int i=0;i<childShopCate.size();i++){
                    childName.add(childShopCate.get(i).getProduct_category_name());
                }
                if (childName.size()>0){
                   showBottomDialog(childName);
                }else{
                    ToastUtils.show("没有二级分类，请通知市场管理员添加");
                }
            }


        }else if ("marketProducts".equals(tag)){
            // Replaces the whole product list, so a later product pick indexes the list that was
            // just fetched.
            goods=new Gson().fromJson(data,new TypeToken<List<GoodBean>>() {}.getType());
            goodsName.clear();
            for (int i=0;i<goods.size();i++){
                goodsName.add(goods.get(i).product_name);
            }
            if (goodsName.size()>0){
                showBottomDialog(goodsName);
            }else{
                ToastUtils.show("没有商品，请通知市场管理员添加");
            }

        }else if ("addProducts".equals(tag)){
            ToastUtils.show("新增商品成功");
            finish();
        }
         else if ("shelvesAndOff".equals(tag)){
             // Putting a product back on the shelf is a chain: the shelf reply starts update(),
             // and only the "updateProducts" reply shows a toast and finishes. Taking a product
             // down finishes straight away.
             if (isUp){
                 update();
             }else{
                 ToastUtils.show("下架商品成功");
                 finish();
             }

        }else if ("deleteProducts".equals(tag)){
             ToastUtils.show("删除商品成功");
             finish();
        }else if ("updateProducts".equals(tag)){
             ToastUtils.show("更新商品成功");
             finish();
        }else if ("getProduct".equals(tag)){
            // initData runs only from here, so the screen is set up in both modes only after a
            // getProduct reply. A null result is caught at the top of initData.
            mData =new Gson().fromJson(data, GoodsBean.Data.class);

            initData();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_detail;
    }
    @Override
    public void initView() {
        goodsPresenter = new ProductPresenter(this);
        goodsPresenter.view = this;
        // In add mode an empty id is sent, because there is no existing product to load.
        tvTitle.setText(flag.equals("add")?"添加商品":"商品信息");
        goodsPresenter.loadProduct(flag.equals("add")?"":data.shop_product_id+"");


    }

    private void initData() {
        if (!flag.equals("add")&&mData ==null){
            showNormalDialog("数据格式有误",true,true);
            return;
        }
        if (!flag.equals("add")){
            // In edit mode the counter's denominator is the loaded product's picture count. In add
            // mode it is set later, when a product is picked.
            maxImageSize = mData.images.size();
        }


        goodsItemPicAdapter = new GoodsItemPicAdapter();
        goodsItemPicAdapter.setMContext(this);
        goodsItemPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Limits the selection to six pictures. With six already selected, tapping a
                // seventh picture only shows the toast, but tapping a selected picture still
                // clears it.
                if (index.size()>=6&&!images.get(position).isSelect){
                    ToastUtils.show("您最多可选择6张图片");
                    return;
                }
                PictureBean pictureBean=images.get(position);
                if (pictureBean.isSelect){
                    pictureBean.isSelect=false;
                    // Removes by the String value, not by an int index, so the matching position
                    // entry is taken out.
                    index.remove(String.valueOf(position));
                }else{
                    pictureBean.isSelect=true;
                    index.add(String.valueOf(position));
                }
                images.set(position,pictureBean);
                goodsItemPicAdapter.notifyDataSetChanged();
                tvShow.setText("商品图片 ("+index.size()+"/"+maxImageSize+")");


            }
        });
        // Pictures are shown as a horizontal strip.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(goodsItemPicAdapter);


        if (flag.equals("add")){
            recyclerView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            tvShow.setVisibility(View.GONE);
            btnOne.setText("添加");
            btnTwo.setVisibility(View.GONE);
            llProductStatus.setVisibility(View.GONE);

            // Preloads the first-level categories with parent "0". isParent is still true, so the
            // reply fills parentName, and goodsFlag is still -1, so no dialog opens.
            goodsPresenter.loadCategories("0");
            tvParentId.setOnClickListener(this);
            tvParentId.setHint("请选择一级分类");
            tvProductId.setOnClickListener(this);
            tvProductId.setHint("请选择二级分类");
            tvProductName.setOnClickListener(this);
            tvProductName.setHint("请选择商品名称");

        }else{

            // Status 0 means the product is off the shelf, so the buttons become put back and
            // delete; any other status gives save and take down.
            btnOne.setText(mData.status==0?"重新上架":"保存");
            btnTwo.setText(mData.status==0?"删除商品":"下架");

            tvParentId.setText(mData.parent_category_name);
            tvProductId.setText(mData.product_category_name);
            tvProductName.setText(mData.product_name);
            etProductSpec.setText(mData.spec);
            etProductDescription.setText(mData.description);
            etProductStock.setText(String.valueOf(mData.stock));
            // price is held in cents and shown in yuan; for example 1999 shows as "19.99" and 1250
            // as "12.5".
            etProductPrice.setText(String.valueOf(mData.price/100.0));
            tvProductStatus.setText(mData.status==0?"已下架":"出售中");
            tvProductStatus.setTextColor(mData.status==0?getResources().getColor(R.color.red):getResources().getColor(R.color.c5D97FF));
           // There are three picture cases: some pictures with some already selected, pictures
           // with none selected, and no pictures. In the last case the method returns before
           // setList, so the strip stays empty.
           if (mData.images.size()>0&&mData.checked_images!=null&&mData.checked_images.size()>0){

               // The counter's numerator is capped at 6; for example 8 checked out of 10 pictures
               // shows "(6/10)".
               tvShow.setText(mData.checked_images.size()>6?"商品图片 (6/"+mData.images.size()+")": "商品图片 ("+mData.checked_images.size()+"/"+mData.images.size()+")");
               images.clear();
               checks.clear();
               for (int i=0;i<mData.checked_images.size();i++){
                   //去掉后缀，只保留图片序号
                   if (mData.checked_images.get(i).contains(".")){
                       String[] split = mData.checked_images.get(i).split("\\.");
                       // For example "2.jpg" splits into "2" and "jpg", so checks gets 2 and index
                       // gets "2".
                       checks.add(Integer.parseInt(split[0]));
                       index.add(split[0]);
                   }else{
                       checks.add(Integer.parseInt(mData.checked_images.get(i)));
                       index.add(mData.checked_images.get(i));
                   }
               }

               for (int i=0;i<mData.images.size();i++){
                   // Picture i starts out selected when its position appears in checks; for
                   // example checks [0, 2] marks the first and third pictures.
                   images.add(new PictureBean(mData.images.get(i),checks.contains(i)));
               }



           }else if (mData.images.size()>0&&(mData.checked_images==null||mData.checked_images.size()==0)){

               tvShow.setText("商品图片 (0/"+mData.images.size()+")");

               images.clear();
               for (int i=0;i<mData.images.size();i++){
                   images.add(new PictureBean(mData.images.get(i),false));
               }

           }else{
               return;
           }
            goodsItemPicAdapter.setList(images);
        }






    }

    @Override
    public void initClick() {
        imageBack.setOnClickListener(this);

        // Both action buttons use DebounceClickListener, so repeated taps are filtered and a
        // request is not sent twice.
        btnOne.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (flag.equals("add")){
                    add();

                }else{
                   // Branches on the reloaded mData's status, as the button labels do (on the
                   // injected data's until it has loaded).
                   if ((mData==null?data:mData).status==0){
                       up();

                   }else{
                       update();

                   }
                }
            }
        });
        btnTwo.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Off-shelf products can be deleted; products on sale can only be taken down.
                if ((mData==null?data:mData).status==0){
                    delete();
                }else{
                    down();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each picker case sets goodsFlag before it shows the dialog or makes a request, so that
        // clickList reads the pick from the right list.
        switch (v.getId()) {
            case R.id.imageView3:
                finish();
                break;

            case R.id.tv_order_id:
                //分类
                goodsFlag =1;
                // The first-level list is reused once it has loaded; it is only fetched when it is
                // still empty.
                if (parentName.size()>0){
                    showBottomDialog(parentName);
                }else{
                    isParent=true;
                    goodsPresenter.loadCategories("0");
                }
                break;

            case R.id.tv_product_id:
                //子分类
                goodsFlag =2;
                if (parentId==-1){
                   ToastUtils.show("请先选择一级分类");
                   return;
                }
                // Second-level categories are fetched again on every tap, for the parentId
                // currently chosen, and isParent sends the reply to the child list.
                isParent=false;
                goodsPresenter.loadCategories(String.valueOf(parentId));
                break;

            case R.id.tv_product_name:
                //商品
                goodsFlag =3;
                if (parentId==-1){
                    ToastUtils.show("请先选择一级分类");
                    return;
                }
                if (childId==-1){
                    ToastUtils.show("请先选择二级分类");
                    return;
                }
                // Market products are requested straight from the API for the chosen second-level
                // category. The request runs on an IO thread and delivers its result on the main
                // thread.
                if (goodsPresenter.isViewAttached()){
                    RetrofitClient.getInstance().createShopApi().getMarketProducts(String.valueOf(childId))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(goodsPresenter.view.bindAutoDispose())
                            .subscribe(new ApiObserver(ActivityStack.getTopActivity(), goodsPresenter.view, new MarketProductsCallback(goodsPresenter)));
                }

                break;

        }
    }


    /**
     * A new dialog is made for each list, and this activity receives the pick through clickList.
     */
    private void showBottomDialog(ArrayList<String> items) {
        myBottomDialog = new MyBottomDialog(this);
        myBottomDialog.setContent(items);
        myBottomDialog.setClick(this);
        myBottomDialog.show();
    }
    @Override
    public void clickList(String item, int position) {
        // A pick clears every choice below it. A new first-level category drops the second-level
        // category, the product and the selected pictures, and a new second-level category drops
        // the product and the pictures. The picture strip is hidden until a product is picked
        // again.
        if (goodsFlag==1){
            parentId=parentShopCate.get(position).getProduct_category_id();
            tvParentId.setText(item);
            childId=-1;
            goodsId=-1;
            tvProductId.setText("");
            index.clear();
            tvProductName.setText("");
            recyclerView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            tvShow.setVisibility(View.GONE);
        }else if (goodsFlag==2){
            childId=childShopCate.get(position).getProduct_category_id();
            goodsId=-1;
            tvProductId.setText(item);
            index.clear();
            tvProductName.setText("");
            recyclerView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            tvShow.setVisibility(View.GONE);

        }else if (goodsFlag==3){
            // Choosing a product shows its pictures, all unselected, and sets the counter
            // denominator. The previous product's picture choices are dropped.
            goodsId=goods.get(position).product_id;
            index.clear();
            tvProductName.setText(item);
            recyclerView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            tvShow.setVisibility(View.VISIBLE);
            maxImageSize = goods.get(position).images.size();


            //初始化下商品图片
            if (goods.get(position).images.size()>0){
                tvShow.setText("商品图片 (0/"+maxImageSize+")");
                        images.clear();
                        for (int i=0;i<goods.get(position).images.size();i++){
                            images.add(new PictureBean(goods.get(position).images.get(i),false));
                        }

                        goodsItemPicAdapter.setList(images);

            }
        }
        // The dialog reference is dropped after each pick, and showBottomDialog creates a fresh
        // dialog the next time.
        myBottomDialog=null;
    }
    /**
     * Serialises the selected positions as a JSON array of strings; for example positions 0 and 2
     * give ["0","2"].
     */
    private String getJSONString(ArrayList<String> items){
        Gson gson = new Gson();
        return gson.toJson(items,new TypeToken<List<String>>(){
        }.getType());
    }
    /**
     * Checks the fields in a fixed order and stops at the first failure, showing a toast for that
     * one field. At least one picture must be selected before stock and price are checked.
     */
    private boolean isSign(){

        if (TextUtils.isEmpty(tvParentId.getText().toString().trim())){
            ToastUtils.show("一级分类不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvProductId.getText().toString().trim())){
            ToastUtils.show("二级分类不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvProductName.getText().toString().trim())){
            ToastUtils.show("商品不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etProductSpec.getText().toString().trim())){
            ToastUtils.show("商品规格不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etProductDescription.getText().toString().trim())){
            ToastUtils.show("商品描述不能为空");
            return false;
        }
        if (index.size()==0){
            ToastUtils.show("商品图片不能为空");
            return false;
        }

        if (TextUtils.isEmpty(etProductStock.getText().toString().trim())){
            ToastUtils.show("商品库存不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etProductPrice.getText().toString().trim())){
            ToastUtils.show("商品价格不能为空");
            return false;
        }
        return true;
    }
    /**
     * Sends the ids from the dialog picks, the selected picture positions as JSON, and the price
     * converted to cents.
     */
    private void add() {
        if (!isSign()){
            return;
        }
        String parent = String.valueOf(parentId);
        String child = String.valueOf(childId);
        String product = String.valueOf(goodsId);
        String spec = etProductSpec.getText().toString().trim();
        String description = etProductDescription.getText().toString().trim();
        String imagesJson = getJSONString(index);
        String stock = etProductStock.getText().toString().trim();
        // Converts yuan to whole cents as a double string, for example "12.5" becomes "1250.0"
        // and "19.99" "1999.0".
        String price = String.valueOf((double) Math.round(Double.parseDouble(etProductPrice.getText().toString().trim())*100));
        // When the view is not attached, nothing is sent and no message is shown.
        if (goodsPresenter.isViewAttached()){
            ShopApi api = RetrofitClient.getInstance().createShopApi();
            HashMap<String, String> map = new HashMap<>();
            map.put("parent_category_id", parent);
            map.put("product_category_id", child);
            map.put("product_id", product);
            map.put("spec", spec);
            map.put("description", description);
            map.put("images", imagesJson);
            map.put("stock", stock);
            map.put("price", price);
            api.createProduct(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(goodsPresenter.view.bindAutoDispose())
                    .subscribe(new ApiObserver(ActivityStack.getTopActivity(), goodsPresenter.view, new AddProductsCallback(goodsPresenter)));
        }
    }
    /**
     * Validates first, because a successful shelf reply goes straight on to update(), which saves
     * the form.
     */
    private void up() {
        if (!isSign()){
            return;
        }
        isUp=true;
        goodsPresenter.updateShelves(String.valueOf(data.shop_product_id),isUp?"1":"0");
    }
    /**
     * Taking a product down does not validate the form, because no save follows.
     */
    private void down() {
        isUp=false;
        goodsPresenter.updateShelves(String.valueOf(data.shop_product_id),isUp?"1":"0");
    }
    /**
     * Only the editable fields are sent. The categories and the product stay as they were loaded.
     */
    private void update(){
        if (!isSign()){
            return;
        }
        String id = String.valueOf(data.shop_product_id);
        String spec = etProductSpec.getText().toString().trim();
        String description = etProductDescription.getText().toString().trim();
        String imagesJson = getJSONString(index);
        String stock = etProductStock.getText().toString().trim();
        // Uses the same yuan-to-cents rounding as add().
        String price = String.valueOf((double) Math.round(Double.parseDouble(etProductPrice.getText().toString().trim())*100));
        if (goodsPresenter.isViewAttached()){
            ShopApi api = RetrofitClient.getInstance().createShopApi();
            HashMap<String, String> map = new HashMap<>();
            map.put("spec", spec);
            map.put("description", description);
            map.put("images", imagesJson);
            map.put("stock", stock);
            map.put("price", price);
            api.updateProduct(id, map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(goodsPresenter.view.bindAutoDispose())
                    .subscribe(new ApiObserver(ActivityStack.getTopActivity(), goodsPresenter.view, new UpdateProductsCallback(goodsPresenter)));
        }
    }
    /**
     * The product is deleted as soon as the button is tapped, using the id from the injected data.
     */
    private void delete(){
        String id = String.valueOf(data.shop_product_id);
        if (goodsPresenter.isViewAttached()){
            RetrofitClient.getInstance().createShopApi().deleteProduct(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(goodsPresenter.view.bindAutoDispose())
                    .subscribe(new ApiObserver(ActivityStack.getTopActivity(), goodsPresenter.view, new DeleteProductsCallback(goodsPresenter)));
        }


    }

}
